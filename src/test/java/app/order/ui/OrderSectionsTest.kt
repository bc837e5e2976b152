package app.order.ui

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.converters.AppMigrations
import app.forms.StartScreenContent
import app.numbering.DocumentNumberService
import app.order.OrderDetailViewModel
import app.security.DeviceStore
import de.norvoto.pro.core.database.AppDatabase
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.model.OrderPriority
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

/** The order list's sections (OrderDetailContent's items) on the stand-in: priority and phone are saved, "Anrufen" dials. */
@RunWith(RobolectricTestRunner::class)
class OrderSectionsTest {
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
    fun priorityAndPhoneAreSavedAndTheContactIsCalled() {
        val context = RuntimeEnvironment.getApplication()
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "fieldservice_pro.db").addMigrations(*AppMigrations.MIGRATIONS).build()
        runBlocking {
            db.getDeviceSettingsDao().insertDeviceSettings(DeviceSettingsEntity(uuid = "s1", deviceId = "dev", employeePrefix = "MS", createdAt = 1, updatedAt = 1, originDeviceId = "dev"))
        }
        val vm = OrderDetailViewModel(
            SavedStateHandle(mapOf("orderId" to "neu")), db.getOrderDao(), db.getArticleDao(), db.getCustomerDao(),
            db.getDeliveryNoteDao(), db.getInvoiceDao(), db.getCompanyDao(), db.getDocumentDao(), db.getSignatureDao(),
            DocumentNumberService(db.getNumberRangeDao(), db.getDeviceSettingsDao(), DeviceStore(context)), DeviceStore(context),
            db.getTimeEntryDao(),
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Host.start(activity) {
            val state = vm.state.collectAsState()
            val order = state.value.order
            StatusSectionLambda(order, state, vm, 1)
            StatusSectionLambda(order, state, vm, 2)
            StartScreenContent(order, state, activity, {}, vm)
        }
        awaitScreen { "Rückrufnummer" in it && vm.state.value.order != null }
        Screen.type("Rückrufnummer", "0171 2345")
        Screen.click("Hoch")
        vm.onTitleChange("Heizung warten")
        vm.save()
        awaitScreen { vm.state.value.order!!.orderNumber.isNotBlank() }
        val saved = runBlocking { db.getOrderDao().findByUuid(vm.state.value.order!!.uuid)!! }
        assertEquals(listOf(OrderPriority.HIGH, "0171 2345"), listOf(saved.priority, saved.contactPhone))

        // Without an address only the call is offered; it dials the saved number.
        Screen.click("Anrufen")
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_DIAL, "tel:0171%202345"), listOf(dial.action, dial.dataString))
        db.close()
    }
}
