/*
 * Drives the company profile screen through AppDriver and Screen and checks each result in the
 * app's database. One test runs in a fixed order. It checks the default order range, fills and
 * saves the form, feeds two logo files through the activity-result picker, and finally edits the
 * next number. The local company() and orderRange() helpers read the stored rows again on each
 * call, so every wait and assertion sees the current database state.
 */
package app.branding

import android.app.Activity
import android.content.Intent
import android.net.Uri
import de.norvoto.pro.core.database.model.DocumentNumberType
import de.norvoto.pro.testing.AppDriver
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Screen

/** Company profile from MainActivity ("Mehr" → "Firmendaten"): fields, logo ≤ 512 KB, number ranges. */
@RunWith(RobolectricTestRunner::class)
class CompanyFromAppTest {
    @Test
    fun companyLogoAndNumberRanges() {
        val activity = AppDriver.start()
        AppDriver.open("Firmendaten")
        AppDriver.shows("Nächste Nummer")
        val db = AppDriver.database
        fun company() = runBlocking { db.getCompanyDao().findCompany() }
        fun orderRange() = runBlocking { db.getNumberRangeDao().findActiveRange(DocumentNumberType.ORDER, "") }
        assertEquals("AU-{YYYY}-{PREFIX}-{0000}", orderRange()!!.prefixTemplate)

        Screen.type("Firmenname", "Müller Haustechnik GmbH")
        Screen.type("Ort", "Regensburg")
        Screen.type("IBAN", "DE02120300000000202051")
        Screen.click("Kleinunternehmer")
        Screen.click("Firmendaten speichern")
        // Polls the stored row until the typed city arrives, so the assertions below read the
        // saved company and not an earlier state.
        AppDriver.waitFor("Firma gespeichert") { company()?.city == "Regensburg" }
        AppDriver.shows("Firmendaten gespeichert.")
        val saved = company()!!
        assertEquals(listOf("Müller Haustechnik GmbH", "DE02120300000000202051"), listOf(saved.companyName, saved.iban))
        assertTrue(saved.isSmallBusiness)

        // The picker hands back a file: over 512 KB it is refused, a small one lands in branding/logo.png.
        fun pick(file: File) {
            Screen.click("Logo auswählen")
            val started = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            Screen.settle()
        }
        // 600 000 bytes is about 585.9 KB at 1024 bytes per KB. The expected message reports 585,
        // so the size is cut down rather than rounded up.
        pick(File(activity.cacheDir, "gross.png").apply { writeBytes(ByteArray(600_000)) })
        AppDriver.shows("Das Logo ist zu groß. Erlaubt sind höchstens 512 KB, genommen wurden 585 KB.")
        // 2 000 bytes is under the limit. The later length check shows that the file stored under
        // branding/logo.png keeps this exact length.
        pick(File(activity.cacheDir, "klein.png").apply { writeBytes(ByteArray(2_000) { 7 }) })
        AppDriver.shows("Logo entfernen")
        Screen.click("Firmendaten speichern")
        AppDriver.waitFor("Logo gespeichert") { company()?.logoPath?.endsWith("branding/logo.png") == true }
        assertEquals(2_000L, File(company()!!.logoPath!!).length())
        Screen.click("Logo entfernen")
        Screen.click("Firmendaten speichern")
        AppDriver.waitFor("Logo entfernt") { company()?.logoPath == null }

        Screen.type("Nächste Nummer", "100")
        // Typing 100 as the next number stores a counter of 99, so the counter holds the last
        // number used and the next one is counter + 1.
        AppDriver.waitFor("Zähler") { orderRange()?.counter == 99 }
    }
}
