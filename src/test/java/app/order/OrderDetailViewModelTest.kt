/*
 * Builds OrderDetailViewModel with the DAOs and services SwitchingProvider2 case 3 passes. The
 * Room database is opened fresh in @Before and closed in @After, and is seeded with device
 * settings and a single article. await polls the ViewModel state, draining the main looper each
 * time, until a condition holds. The test opens a new order, checks that an invoice without
 * positions is refused with a message, and checks that scanning the article's barcode adds it as a
 * position.
 */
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
        // The device settings give DocumentNumberService the employee prefix MS, and the article's
        // barcode 400100 is the one scanned in the test.
        db.getDeviceSettingsDao().insertDeviceSettings(DeviceSettingsEntity(uuid = "s1", deviceId = "dev", employeePrefix = "MS", createdAt = 1, updatedAt = 1, originDeviceId = "dev"))
        db.getArticleDao().upsert(ArticleEntity(uuid = "a1", articleNumber = "4711", name = "Ventil", netPrice = 50.0, vatRate = 19.0, barcode = "400100", createdAt = 1, updatedAt = 1, originDeviceId = "dev"))
    }

    @After
    fun close() = db.close()

    /**
     * DeviceStore is created twice: once for the number service and once for the ViewModel itself.
     */
    private fun viewModel(orderId: String) = OrderDetailViewModel(
        SavedStateHandle(mapOf("orderId" to orderId)), db.getOrderDao(), db.getArticleDao(), db.getCustomerDao(),
        db.getDeliveryNoteDao(), db.getInvoiceDao(), db.getCompanyDao(), db.getDocumentDao(), db.getSignatureDao(),
        DocumentNumberService(db.getNumberRangeDao(), db.getDeviceSettingsDao(), DeviceStore(context)), DeviceStore(context),
        db.getTimeEntryDao(),
    )

    /**
     * Drains the main looper before each check, so work posted there reaches the state. 500 tries
     * with 10 ms sleeps allow about five seconds before the assertion shows the last state.
     */
    private fun await(vm: OrderDetailViewModel, what: String, condition: (OrderDetailUiState) -> Boolean): OrderDetailUiState {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition(vm.state.value)) return vm.state.value
            Thread.sleep(10)
        }
        throw AssertionError("$what: ${vm.state.value}")
    }

    @Test
    fun checksAnswerAsTheCodeDoes() {
        val vm = viewModel("neu")
        // Waits for both the new-draft flag and the seeded article list before any action is
        // taken.
        await(vm, "draft") { it.isNew && it.articles.isNotEmpty() }
        vm.createInvoice()
        // Read right after the call with no wait, so the refusal must already be in the state when
        // createInvoice returns.
        assertEquals("Eine Rechnung braucht mindestens eine Position.", vm.state.value.message)
        vm.onBarcodeScanned("400100")
        // Barcode 400100 matches article a1, which becomes the only position, named Ventil.
        assertEquals(listOf("Ventil"), vm.state.value.positions.map { it.name })
    }
}
