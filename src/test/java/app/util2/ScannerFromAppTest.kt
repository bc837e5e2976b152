/*
 * Runs the whole app through AppDriver with camera permission granted and one article whose
 * barcode is known. On a new order, "Scannen" returns the code set on StandinCamera, and the
 * matching article must become the order's only position, read back from the database. A second
 * scan with a hand-typed code that no article has must end in the not-found message.
 */
package app.util2

import android.Manifest
import de.norvoto.pro.core.database.entity.ArticleEntity
import de.norvoto.pro.testing.AppDriver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Screen
import standin.camera.StandinCamera

/** Route "barcode-scanner" from MainActivity: the order screen's "Scannen" hands the code back to the order. */
@RunWith(RobolectricTestRunner::class)
class ScannerFromAppTest {
    private val db get() = AppDriver.database

    @Test
    fun scannedCodeLandsInTheOrderAndAnUnknownCodeIsNamed() = runBlocking {
        // Granted before the app starts, so the scanner is reached with the permission already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        AppDriver.start()
        db.getArticleDao().upsert(ArticleEntity(uuid = "a1", articleNumber = "4711", name = "Ventil", barcode = "4006381333931",
            netPrice = 50.0, vatRate = 19.0, createdAt = 1, updatedAt = 1, originDeviceId = "dev"))
        AppDriver.open("Aufträge")
        Screen.click("Neuer Auftrag")
        AppDriver.shows("Beim Anlegen wird die Nummer AU-")
        Screen.type("Auftragstitel", "Heizung warten")
        // Set before the click, so the code is waiting when the scanner asks for one.
        StandinCamera.nextCode = "4006381333931"
        Screen.click("Scannen")
        AppDriver.shows("1 Position(en)")
        Screen.click("Auftrag anlegen")
        AppDriver.waitFor("Auftrag gespeichert") { "wurde angelegt" in it }
        // single() also fails unless exactly one active order exists after saving.
        val order = db.getOrderDao().observeActiveOrders().first().single()
        assertEquals(listOf("Ventil"), db.getOrderDao().loadPositions(listOf(order)).map { it.name })
        // A code typed in by hand takes the same way back; an unknown one is named.
        Screen.click("Scannen")
        Screen.type("Code manuell eingeben", "999")
        Screen.click("Code übernehmen")
        AppDriver.shows("Zum Code 999 gibt es keinen Artikel.")
    }
}
