/*
 * Runs the whole customer signature path in the app, starting from an order with one position that
 * is opened from the order list. Clicking "Kunde unterschreiben" reaches the signature screen, and
 * by then exactly one sheet document exists. An empty signature is refused first; then a drawn one
 * with name, consent and location is saved. The test then checks the signature row, its PNG, the
 * order status, and that a second, signed sheet naming the signer replaced the first. Uncaught
 * exceptions from any thread are collected during the flow and must stay empty.
 */
package app.signature

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.tom_roush.pdfbox.cos.COSString
import com.tom_roush.pdfbox.pdfparser.PDFStreamParser
import com.tom_roush.pdfbox.pdmodel.PDDocument
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.OrderPositionEntity
import de.norvoto.pro.core.database.model.OrderStatus
import de.norvoto.pro.testing.AppDriver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Screen
import java.io.File
import javax.imageio.ImageIO

/** Route "unterschrift/{orderId}" from the order screen: no strokes is refused; a drawn signature signs the order. */
@RunWith(RobolectricTestRunner::class)
class SignatureFromAppTest {
    @Test
    fun customerSignatureReMakesTheSheetAndSignsTheOrder() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // Location permissions and a last known GPS fix are set up front, so the location step can
        // read 48.137 / 11.575, which the stored signature must repeat.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.137; longitude = 11.575; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        val crashes = mutableListOf<Throwable>()
        // Crashes on background threads would not fail the test by themselves, so they are
        // collected here; the handler is removed again after the save.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        AppDriver.start()
        val db = AppDriver.database
        db.getOrderDao().insert(OrderEntity(uuid = "o1", orderNumber = "AU-2026-7", title = "Bäckerei Huber", totalNet = 100.0,
            totalVat = 19.0, totalGross = 119.0, createdAt = 1, updatedAt = 1, originDeviceId = "dev"))
        db.getOrderDao().upsertPositions(listOf(OrderPositionEntity(uuid = "p1", orderId = "o1", name = "Ventil", unitNetPrice = 100.0,
            netTotal = 100.0, vatAmount = 19.0, grossTotal = 119.0, createdAt = 1, updatedAt = 1, originDeviceId = "dev")))

        AppDriver.open("Aufträge")
        AppDriver.shows("AU-2026-7")
        Screen.click("AU-2026-7")
        // The title appearing in the detail screen shows that the order has loaded.
        AppDriver.waitFor("Auftrag nicht geladen") { "[Auftragstitel: Bäckerei Huber]" in it }
        Screen.click("Kunde unterschreiben")
        AppDriver.shows("Auftragschein AU-2026-7")
        // single requires exactly one document, the sheet made on the way to the signature screen;
        // its uuid is kept to compare with the re-made one.
        val sheet = db.getDocumentDao().observeDocuments().first().single()

        // No strokes: the image cannot be written, nothing is stored.
        Screen.click("Unterschrift übernehmen")
        AppDriver.shows("Das Unterschriftsbild konnte nicht geschrieben werden.")
        assertTrue(db.getSignatureDao().observeSignaturesByOrderId("o1").first().isEmpty())

        // Dragging through three points gives the pad a stroke, so an image can now be written.
        Screen.drag(10f to 10f, 100f to 40f, 200f to 80f)
        Screen.type("Name", "Erika Muster")
        // This consent ends up as dsGvoConsentGiven = true in the stored signature.
        Screen.click("Ich habe die Leistungen erhalten")
        // With the location allowed, the screen's refresh after the save reloads the order and signs nothing again.
        Screen.click("Standort erlauben")
        Screen.click("Unterschrift übernehmen")
        AppDriver.shows("Die Unterschrift des Kunden wurde gespeichert.")
        Thread.setDefaultUncaughtExceptionHandler(null)
        // Comparing against an empty list prints any collected crash in the failure.
        assertEquals(emptyList<Throwable>(), crashes)

        val signature = db.getSignatureDao().observeSignaturesByOrderId("o1").first().single()
        assertEquals(listOf("Erika Muster", 48.137, 11.575, true), listOf(signature.signerName, signature.latitude, signature.longitude, signature.dsGvoConsentGiven))
        val png = File(signature.signaturePath)
        // The PNG lies in a "signatures" folder, and its name carries the signer with the space
        // turned into an underscore.
        assertTrue(png.parentFile!!.name == "signatures" && png.name.startsWith("Unterschrift_Kunde-Erika_Muster-"))
        // The image is 1200 × 600 whatever the span of the drawn points.
        assertEquals(1200 to 600, ImageIO.read(png).let { it.width to it.height })
        assertEquals(OrderStatus.SIGNED, db.getOrderDao().findByUuid("o1")!!.status)
        // The sheet is re-made (version 2, signed) and the old one soft-deleted.
        val remade = db.getDocumentDao().observeDocuments().first().single()
        assertTrue(remade.uuid != sheet.uuid && File(remade.filePath).exists())
        assertEquals(listOf(2, "Erika Muster"), listOf(remade.version, remade.signatureName))
        // Reads the string operands straight from each page's content stream and decodes the bytes
        // as windows-1252, so that labels can be searched as plain text.
        val text = PDDocument.load(File(remade.filePath)).use { pdf ->
            pdf.pages.flatMap { PDFStreamParser(it).apply { parse() }.tokens.filterIsInstance<COSString>().map { s -> String(s.bytes, charset("windows-1252")) } }
        }.joinToString("\n")
        // "Erika Muster - " needs the name followed by a separator inside the same string.
        assertTrue(text, "Unterschrift Kunde" in text && "Erika Muster - " in text)
    }
}
