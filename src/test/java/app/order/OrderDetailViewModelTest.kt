package app.order

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.converters.AppMigrations
import app.numbering.DocumentNumberService
import app.security.DeviceStore
import app.timetracking.TimeTransferPlanner
import de.norvoto.pro.core.database.AppDatabase
import de.norvoto.pro.core.database.entity.ArticleEntity
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.entity.TimeEntryEntity
import de.norvoto.pro.core.database.model.InvoiceStatus
import de.norvoto.pro.core.database.model.OrderStatus
import de.norvoto.pro.core.database.model.TimeCategory
import java.time.Year
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The order detail ViewModel as SwitchingProvider2 case 3 builds it, on the program's Room database. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase
    private val year = Year.now().value

    @Before
    fun open() = runBlocking<Unit> {
        db = Room.databaseBuilder(context, AppDatabase::class.java, "fieldservice_pro.db").addMigrations(*AppMigrations.MIGRATIONS).build()
        db.getDeviceSettingsDao().insertDeviceSettings(DeviceSettingsEntity(uuid = "s1", deviceId = "dev", employeePrefix = "MS", createdAt = 1, updatedAt = 1, originDeviceId = "dev"))
        db.getArticleDao().upsert(ArticleEntity(uuid = "a1", articleNumber = "4711", name = "Ventil", netPrice = 50.0, vatRate = 19.0, barcode = "400100", createdAt = 1, updatedAt = 1, originDeviceId = "dev"))
    }

    @After
    fun close() = db.close()

    private fun viewModel(orderId: String) = OrderDetailViewModel(
        SavedStateHandle(mapOf("orderId" to orderId)), db.getOrderDao(), db.getArticleDao(), db.getCustomerDao(),
        db.getDeliveryNoteDao(), db.getInvoiceDao(), db.getCompanyDao(), db.getDocumentDao(), db.getSignatureDao(),
        DocumentNumberService(db.getNumberRangeDao(), db.getDeviceSettingsDao(), DeviceStore(context)), DeviceStore(context),
        db.getTimeEntryDao(),
    )

    private fun await(vm: OrderDetailViewModel, what: String, condition: (OrderDetailUiState) -> Boolean): OrderDetailUiState {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition(vm.state.value)) return vm.state.value
            Thread.sleep(10)
        }
        throw AssertionError("$what: ${vm.state.value}")
    }

    /** A new order with two positions is saved: number issued, totals to the cent. */
    private fun savedOrder(): OrderDetailViewModel {
        val vm = viewModel("neu")
        await(vm, "draft") { it.isNew && it.articles.isNotEmpty() }
        vm.onTitleChange("Heizung warten")
        vm.onAddCatalogItem(vm.state.value.articles.single(), "2")
        vm.onAddFreePosition("Fachbuch", "3", "Stk", "10,99", "7")
        vm.onDiscountChange("10")
        vm.save()
        await(vm, "saved") { !it.isNew && it.order!!.orderNumber.isNotBlank() }
        return vm
    }

    @Test
    fun orderIsCreatedWithTwoPositionsAndTotals() = runBlocking {
        val vm = savedOrder()
        val order = vm.state.value.order!!
        assertEquals("AU-$year-MS-0001", order.orderNumber)
        assertEquals("Auftrag AU-$year-MS-0001 wurde angelegt.", vm.state.value.message)
        assertEquals(119.67, order.totalNet, 0.0)
        assertEquals(19.18, order.totalVat, 0.0)
        assertEquals(138.85, order.totalGross, 0.0)
        assertEquals(2, db.getOrderDao().loadPositions(listOf(order)).size)

        // Reopened by its uuid, the order is edited and saved again under the same number.
        val again = viewModel(order.uuid)
        await(again, "loaded") { it.order?.uuid == order.uuid && it.positions.size == 2 }
        again.onStatusChange(OrderStatus.IN_PROGRESS)
        again.onPositionChange(again.state.value.positions.first { it.name == "Ventil" }, "1", "0")
        again.save()
        await(again, "saved again") { it.message == "Auftrag AU-$year-MS-0001 wurde gespeichert." }
        val stored = db.getOrderDao().findByUuid(order.uuid)!!
        assertEquals(OrderStatus.IN_PROGRESS, stored.status)
        assertEquals(74.67, stored.totalNet, 0.0) // (50.00 + 32.97) × 0.9 = 74.673
    }

    @Test
    fun deliveryNoteAndInvoiceTakeASnapshot() = runBlocking<Unit> {
        val vm = savedOrder()
        val order = vm.state.value.order!!
        vm.createDeliveryNote()
        vm.createInvoice()
        val state = await(vm, "documents") { it.deliveryNotes.size == 1 && it.invoices.size == 1 }
        val note = state.deliveryNotes.single()
        val invoice = state.invoices.single()
        assertEquals("LS-$year-MS-0001", note.deliveryNoteNumber)
        assertEquals("RE-$year-MS-0001", invoice.invoiceNumber)
        assertEquals(listOf("Ventil", "Fachbuch"), invoice.positionsSnapshot.map { it.name })
        assertEquals(order.totalGross, invoice.totalGross, 0.0)
        assertEquals(order.totalNet, note.totalNet, 0.0)
        assertEquals(14, invoice.paymentTermDays)

        vm.setInvoiceStatus(invoice.uuid, InvoiceStatus.PAID)
        await(vm, "paid") { it.invoices.singleOrNull()?.status == InvoiceStatus.PAID }
        vm.deleteInvoice(invoice.uuid)
        vm.deleteDeliveryNote(note.uuid)
        await(vm, "deleted") { it.invoices.isEmpty() && it.deliveryNotes.isEmpty() }
    }

    @Test
    fun checksAnswerAsTheCodeDoes() {
        val vm = viewModel("neu")
        await(vm, "draft") { it.isNew && it.articles.isNotEmpty() }
        vm.createInvoice()
        assertEquals("Eine Rechnung braucht mindestens eine Position.", vm.state.value.message)
        vm.onAddHours("0", "95")
        assertEquals("Bitte eine Stundenzahl größer als null eintragen.", vm.state.value.errorText)
        vm.onBarcodeScanned("400100")
        assertEquals(listOf("Ventil"), vm.state.value.positions.map { it.name })
    }

    @Test
    fun unbilledTravelAndWorkTimeBecomePositions() = runBlocking {
        val dao = db.getTimeEntryDao()
        fun entry(id: String, category: TimeCategory, seconds: Long) =
            TimeEntryEntity(uuid = id, category = category, startedAt = 1_000, endedAt = 1_000 + seconds * 1000, durationSeconds = seconds, createdAt = 1, updatedAt = 1, originDeviceId = "dev")
        dao.upsertAll(listOf(entry("t1", TimeCategory.ANFAHRT, 1800), entry("t2", TimeCategory.ARBEITSZEIT, 5400), entry("t3", TimeCategory.PAUSE, 900)))
        assertEquals(7200L, TimeTransferPlanner.planTransfer("x", dao.observeUnbilled().first()).totalSeconds)

        val vm = savedOrder()
        val state = vm.state.value
        vm.transferTimeEntries(state.order!!, 60.0, 19.0, state)
        val after = await(vm, "transferred") { it.positions.size == 4 }
        assertEquals("2.0 Std. aus 2 Zeiteinträgen übernommen.", after.message)
        val travel = after.positions.single { it.name == "Anfahrt" }
        assertEquals(0.5, travel.quantity, 0.0)
        assertEquals(30.0, travel.netTotal, 0.0)
        assertEquals(listOf("t2"), after.positions.single { it.name == "Arbeitszeit" }.sourceTimeEntryIds)
        // (100 + 32.97 + 30 + 90) × 0.9 = 227.673
        assertEquals(227.67, after.order!!.totalNet, 0.0)
        val billed = dao.observeAll().first().associate { it.uuid to it.isBilled }
        assertEquals(mapOf("t1" to true, "t2" to true, "t3" to false), billed)
        assertTrue(dao.observeUnbilled().first().all { it.category == TimeCategory.PAUSE })
    }
}
