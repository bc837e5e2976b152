/*
 * Checks which order statuses a technician's signature moves to COMPLETED, running
 * SignatureViewModel against an in-memory database. signAsTechnician inserts an order with the
 * given status and builds the model for it with role TECHNICIAN. It waits for the order to load,
 * sets a name and one stroke, saves, waits until the state is finished and returns the stored
 * status. The NetworkClient is built once per test instance from the same database and storage.
 */
package app.signature

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.annotation.SignaturePoint
import app.annotation.SignatureStroke
import app.security.DeviceStore
import app.storage.FileStorage
import backup.BackupManager
import de.norvoto.pro.core.database.AppDatabase
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.model.OrderStatus
import geo.LastLocationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import pdf.document.NetworkClient
import pdf.document.PdfBlockLayout
import pdf.document.PdfReportWriter

/** A technician's signature completes an order only from OPEN, IN_PROGRESS or PAUSED. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignatureRulesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val storage = FileStorage(app)
    // Built as SwitchingProvider 24 builds it.
    private val client = NetworkClient(PdfReportWriter(PdfBlockLayout()), db.getOrderDao(), db.getCompanyDao(), db.getRepairReportDao(),
        db.getMediaAttachmentDao(), db.getSignatureDao(), storage, BackupManager(db, storage), DeviceStore(app))

    private fun signAsTechnician(status: OrderStatus): OrderStatus = runBlocking {
        // Each status gets its own uuid, so the five calls within one test never reuse a row.
        val uuid = "o-" + status.name
        db.getOrderDao().insert(OrderEntity(uuid = uuid, orderNumber = "AU-$status", title = "Heizung", status = status,
            createdAt = 1, updatedAt = 1, originDeviceId = "dev"))
        // Built as SwitchingProvider2 case 21 builds it.
        val vm = SignatureViewModel(SavedStateHandle(mapOf("orderId" to uuid, "role" to "TECHNICIAN")), db.getOrderDao(), db.getDocumentDao(),
            db.getSignatureDao(), client, storage, LastLocationProvider(app), DeviceStore(app))
        // Up to 300 rounds of about 10 ms; once the order is loaded, the remaining rounds do
        // nothing.
        repeat(300) { if (vm.uiState.value.order == null) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        vm.setSignerName("Max Monteur")
        // One stroke with two points is enough for save to have an image to write.
        vm.setStrokes(listOf(SignatureStroke(listOf(SignaturePoint(5f, 5f), SignaturePoint(90f, 40f)))))
        vm.save()
        repeat(300) { if (!vm.uiState.value.isFinished) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        // The message is the same for every status, so the save succeeds even where the status
        // stays.
        assertEquals("Die Unterschrift des Technikers wurde gespeichert. Der Beleg wurde neu geschrieben.", vm.uiState.value.message)
        db.getOrderDao().findByUuid(uuid)!!.status
    }

    @Test
    fun technicianCompletesOnlyOpenWork() {
        // OPEN, IN_PROGRESS and PAUSED end up COMPLETED; SIGNED and SHIPPED come back unchanged.
        listOf(OrderStatus.OPEN, OrderStatus.IN_PROGRESS, OrderStatus.PAUSED).forEach { assertEquals(OrderStatus.COMPLETED, signAsTechnician(it)) }
        listOf(OrderStatus.SIGNED, OrderStatus.SHIPPED).forEach { assertEquals(it, signAsTechnician(it)) }
    }
}
