package app.util2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.converters.AppMigrations
import app.numbering.DocumentNumberService
import app.order.OrderDetailViewModel
import app.security.DeviceStore
import de.norvoto.pro.core.database.AppDatabase
import de.norvoto.pro.core.database.entity.ArticleEntity
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.model.InvoiceStatus
import java.time.Year
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Host
import standin.Screen

/** The order screen on the stand-in: a new order with two positions is saved, then invoiced. */
@RunWith(RobolectricTestRunner::class)
class OrderScreenTest {
    private fun awaitScreen(condition: (String) -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            Host.pass()
            val screen = Screen.dump()
            if (condition(screen)) return
            check(System.currentTimeMillis() < end) { "Bildschirm nicht wie erwartet:\n$screen" }
            Thread.sleep(20)
        }
    }

    @Test
    fun newOrderIsSavedWithItsNumberAndInvoiced() {
        val context = RuntimeEnvironment.getApplication()
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "fieldservice_pro.db").addMigrations(*AppMigrations.MIGRATIONS).build()
        runBlocking {
            db.getDeviceSettingsDao().insertDeviceSettings(DeviceSettingsEntity(uuid = "s1", deviceId = "dev", employeePrefix = "MS", createdAt = 1, updatedAt = 1, originDeviceId = "dev"))
            db.getArticleDao().upsert(ArticleEntity(uuid = "a1", articleNumber = "4711", name = "Ventil", netPrice = 50.0, vatRate = 19.0, createdAt = 1, updatedAt = 1, originDeviceId = "dev"))
        }
        val vm = OrderDetailViewModel(
            SavedStateHandle(mapOf("orderId" to "neu")), db.getOrderDao(), db.getArticleDao(), db.getCustomerDao(),
            db.getDeliveryNoteDao(), db.getInvoiceDao(), db.getCompanyDao(), db.getDocumentDao(), db.getSignatureDao(),
            DocumentNumberService(db.getNumberRangeDao(), db.getDeviceSettingsDao(), DeviceStore(context)), DeviceStore(context),
            db.getTimeEntryDao(),
        )
        val year = Year.now().value
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Host.start(activity) { OrderScreen(onBack = {}, onScanBarcode = {}, onSign = {}, savedStateHandle = SavedStateHandle(), viewModel = vm) }
        awaitScreen { it.contains("Beim Anlegen wird die Nummer AU-$year-MS-0001 vergeben.") }

        Screen.type("Auftragstitel", "Heizung warten")
        Screen.type("Material suchen", "vent")
        Screen.click("Ventil")
        Screen.type("Bezeichnung", "Fachbuch")
        Screen.type("Menge", "2") // the last "Menge" field is the free position's
        Screen.type("Preis", "10,99")
        Screen.type("MwSt", "7")
        Screen.click("Position hinzufügen")
        awaitScreen { it.contains("Fachbuch") }
        Screen.click("Speichern")
        awaitScreen { it.contains("Auftrag AU-$year-MS-0001 wurde angelegt.") }
        awaitScreen { it.contains("Rechnung erstellen") }
        // 1 × 50.00 at 19 % and 2 × 10.99 at 7 %: net 71.98, VAT 9.50 + 1.54, gross 83.02
        assertEquals(listOf(71.98, 83.02), vm.state.value.order!!.let { listOf(it.totalNet, it.totalGross) })

        Screen.click("Rechnung erstellen")
        awaitScreen { it.contains("RE-$year-MS-0001") }
        Screen.click("RE-$year-MS-0001")
        awaitScreen { it.contains("Status: Entwurf") }
        Screen.click("Bezahlt")
        awaitScreen { it.contains("Status: Bezahlt") }
        assertEquals(InvoiceStatus.PAID, vm.state.value.invoices.single().status)
        db.close()
    }
}
