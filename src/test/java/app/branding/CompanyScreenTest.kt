package app.branding

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.room.Room
import app.channel.BrandingScreen
import app.storage.FileStorage
import de.norvoto.pro.core.database.AppDatabase
import de.norvoto.pro.core.database.model.DocumentNumberType
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.Host
import standin.Screen

/** Company profile ("firmendaten", SwitchingProvider2 case 12): fields, logo ≤ 512 KB, number ranges. */
@RunWith(RobolectricTestRunner::class)
class CompanyScreenTest {
    private fun until(what: String, cond: () -> Boolean) {
        repeat(300) { Screen.settle(); if (cond()) return; Thread.sleep(10) }
        throw AssertionError(what + "\n" + Screen.dump())
    }

    @Test
    fun companyLogoAndNumberRanges() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val db = Room.inMemoryDatabaseBuilder(activity, AppDatabase::class.java).allowMainThreadQueries().build()
        val storage = FileStorage(activity)
        val vm = CompanyViewModel(db.getCompanyDao(), db.getNumberRangeDao(), db.getDeviceSettingsDao(), storage, activity)
        Host.start(activity) { BrandingScreen(viewModel = vm) }
        until("Entwurf und Auftrags-Nummernkreis") { Screen.dump().contains("Muster Aufträge") }
        assertEquals("AU-{YYYY}-{PREFIX}-{0000}", runBlocking { db.getNumberRangeDao().findActiveRange(DocumentNumberType.ORDER, "") }!!.prefixTemplate)

        Screen.type("Firmenname", "Müller Haustechnik GmbH")
        Screen.type("Ort", "Regensburg")
        Screen.type("IBAN", "DE02120300000000202051")
        Screen.click("Kleinunternehmer")
        Screen.click("Firmendaten speichern")
        until("gespeichert") { runBlocking { db.getCompanyDao().findCompany() } != null }
        val company = runBlocking { db.getCompanyDao().findCompany() }!!
        assertEquals(listOf("Müller Haustechnik GmbH", "Regensburg", "DE02120300000000202051"), listOf(company.companyName, company.city, company.iban))
        assertTrue(company.isSmallBusiness)

        // A logo over 512 KB is refused; a small one lands in branding/logo.png.
        val big = File(activity.cacheDir, "gross.png").apply { writeBytes(ByteArray(600_000)) }
        vm.loadLogo(Uri.fromFile(big))
        until("zu groß") { Screen.dump().contains("Das Logo ist zu groß. Erlaubt sind höchstens 512 KB, genommen wurden 585 KB.") }
        val small = File(activity.cacheDir, "klein.png").apply { writeBytes(ByteArray(2_000) { 7 }) }
        vm.loadLogo(Uri.fromFile(small))
        until("übernommen") { Screen.dump().contains("Logo entfernen") }
        Screen.click("Firmendaten speichern")
        val logo = File(storage.baseDir, "branding/logo.png")
        until("Logo gespeichert") { runBlocking { db.getCompanyDao().findCompany() }?.logoPath == logo.absolutePath }
        assertEquals(2_000L, logo.length())

        Screen.type("Nächste Nummer Aufträge", "100")
        until("Zähler") { runBlocking { db.getNumberRangeDao().findActiveRange(DocumentNumberType.ORDER, "") }?.counter == 99 }
        db.close()
    }
}
