/*
 * Runs the help and legal-text areas through the started app. It covers saving legal texts,
 * reading one from a generated PDF, searching and sharing the handbook, the "?" tip dialogs, the
 * "Wo finde ich was?" search and a spoken tutorial. Each test starts the app through AppDriver and
 * drives the screen through step, which settles after each action. The checks read the database,
 * written files, started intents or the shadowed TextToSpeech.
 */
package app.channel

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Looper
import android.speech.tts.TextToSpeech
import app.form.TutorialCatalog
import app.help.HelpTopics
import de.norvoto.pro.core.database.model.LegalDocumentType
import de.norvoto.pro.testing.AppDriver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import standin.Screen
import java.io.File
import java.time.Duration

/** Help from MainActivity: legal texts, handbook, the "?" tips, "Wo finde ich was?", a spoken tutorial. */
@RunWith(RobolectricTestRunner::class)
class HelpFromStartTest {
    private fun step(action: () -> Unit) = action().also { Screen.settle() }

    @Test // replaces BravoVioViewModelTest.editedTextIsSaved
    fun legalTextIsSavedAndOneIsReadFromAPdf() {
        val activity = AppDriver.start()
        AppDriver.open("Rechtstexte")
        AppDriver.shows("Titel (Impressum)")
        step { Screen.type("Text (Impressum)", "Müller Haustechnik GmbH, Hauptstraße 1") }
        step { Screen.click("An Belege anhängen (Impressum)") }
        // A one-page PDF of 595 by 842 points, the A4 size, holding one line of text is written to
        // the cache so the picker can hand back its Uri.
        val pdf = File(activity.cacheDir, "agb-2026.pdf")
        PdfDocument().apply {
            val page = startPage(PdfDocument.PageInfo.Builder(595, 842, 1).create())
            page.canvas.drawText("§ 1 Geltungsbereich", 50f, 100f, Paint())
            finishPage(page)
            pdf.outputStream().use { writeTo(it) }
        }
        // Each legal-text card has its own "Aus Datei einlesen", so the first clickable match is
        // called directly.
        step { Screen.nodes().first { it.onClick != null && it.allText() == "Aus Datei einlesen" }.onClick!!() } // the first card: AGB
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        AppDriver.shows("Eingelesen: agb-2026.pdf. Bitte speichern.")
        step { Screen.click("Rechtstexte speichern") }
        AppDriver.shows("Rechtstexte gespeichert.")
        val dao = AppDriver.database.getLegalDocumentDao()
        val impressum = runBlocking { dao.observeByType(LegalDocumentType.IMPRESSUM).first() }!!
        assertEquals("Müller Haustechnik GmbH, Hauptstraße 1", impressum.contentText)
        assertTrue(impressum.isAttachedToDocuments)
        val agb = runBlocking { dao.observeByType(LegalDocumentType.AGB).first() }!!
        // The title comes from the file name agb-2026.pdf, with the extension dropped and the
        // hyphen turned into a space. The extracted text is trimmed, so whitespace around it is
        // not checked.
        assertEquals("agb 2026" to "§ 1 Geltungsbereich", agb.title to agb.contentText.trim())
    }

    @Test // replaces HelpScreensTest (both methods)
    fun handbookShowsItsChaptersASearchNarrowsThemAndTheSharedFileHoldsThem() {
        val activity = AppDriver.start()
        AppDriver.open("Hilfe")
        AppDriver.shows("Fallbeispiel 5: Ein eigenes Formular bauen")
        // "Ampel" keeps Fallbeispiel 5 and hides Fallbeispiel 7, so the search narrows the chapter
        // list.
        step { Screen.type("Stichwort", "Ampel") }
        val found = Screen.dump()
        assertTrue(found, "Fallbeispiel 5: Ein eigenes Formular bauen" in found)
        assertFalse(found, "Fallbeispiel 7: Abends synchronisieren und Token sperren" in found)
        step { Screen.click("Fallbeispiel 5: Ein eigenes Formular bauen") }
        AppDriver.shows("Nach jeder Änderung auf „Formular speichern“ tippen")
        step { Screen.click("Handbuch teilen") }
        AppDriver.waitFor("nichts geteilt") { shadowOf(activity).peekNextStartedActivity() != null }
        // The started activity is a chooser. The actual send intent sits in its EXTRA_INTENT extra
        // and carries the HTML type and the subject.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/html" to "Benutzerhandbuch", send.type to send.getStringExtra(Intent.EXTRA_SUBJECT))
        // The shared handbook is written to exports/Benutzerhandbuch.html in filesDir. It contains
        // the chapter as an h2 with the id formular, plus the admin-PIN question.
        val html = File(activity.filesDir, "exports/Benutzerhandbuch.html").readText()
        assertTrue(html.contains("<h2 id=\"formular\">Fallbeispiel 5: Ein eigenes Formular bauen</h2>"))
        assertTrue(html.contains("Ich habe die Admin-PIN vergessen. Was kann ich tun?"))
    }

    @Test // replaces nothing: TourScreensTest keeps the fallback and the short label
    fun theHelpOfAScreenShowsItsTips() {
        AppDriver.start()
        AppDriver.open("Hilfe")
        step { Screen.click("Tipps zu diesem Bildschirm") }
        AppDriver.shows("Die Kapitel lassen sich auf- und zuklappen.")
        step { Screen.click("OK") }
        // Waits for the tip text to leave the screen, so a dialog still open after OK fails the
        // test.
        AppDriver.waitFor("Tipps bleiben offen") { "Die Kapitel lassen sich auf- und zuklappen." !in it }
    }

    @Test // the headings written here draw ScreenHeader, whose "?" shows the route's tips
    fun theScreensWrittenHereShowTheirTips() {
        AppDriver.start()
        for ((area, route) in listOf("Aufträge" to "auftraege", "Versand" to "versand", "Firmendaten" to "firmendaten",
                "Benutzer" to "benutzer", "Einstellungen" to "einstellungen", "Rechtstexte" to "rechtstexte", "Master-Sync" to "sync")) {
            AppDriver.open(area)
            step { Screen.click("Tipps zu diesem Bildschirm") }
            // getValue throws if a route is missing from HelpTopics.byRoute. The route's first tip
            // must appear with a "• " bullet in front.
            AppDriver.shows("• " + HelpTopics.byRoute.getValue(route).tips[0])
            step { Screen.click("OK") }
            if (area != "Aufträge") step { Screen.back() }
        }
    }

    @Test // replaces SearchScreensTest.searchFindsTheTopicAndOpensItsScreen
    fun aSearchWordFindsItsTopicAndOpensItsScreen() {
        AppDriver.start()
        AppDriver.open("Wo finde ich was?")
        AppDriver.shows("Einen neuen Auftrag anlegen")
        // The English word RESTORE appears in neither German title shown, yet it finds the backup
        // topic and hides the order topic.
        step { Screen.type("Suchen", "RESTORE") }
        assertFalse(Screen.dump(), "Einen neuen Auftrag anlegen" in Screen.dump())
        // Tapping the result opens the topic's screen, recognised by its "Text-Sicherung
        // erstellen" action.
        step { Screen.click("Eine Sicherung zurückholen") }
        AppDriver.shows("Text-Sicherung erstellen")
    }

    @Test // replaces GuideViewModelTest.tutorialSpeaksItsStepsAndAdvances
    fun aTutorialSpeaksItsFirstStepsAndAdvances() {
        // The expected texts come from the app-tour entry of TutorialCatalog rather than being
        // copied into the test.
        val steps = TutorialCatalog.CATALOG.first { it.id == "app-tour" }.steps
        AppDriver.start()
        AppDriver.open("Hilfe")
        step { Screen.click("Die App in fünf Minuten") }
        AppDriver.shows("Anleitung")
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The test calls onInit with SUCCESS on the shadowed engine itself before it waits for any
        // speech.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        AppDriver.waitFor("nichts gesprochen") { tts.lastSpokenText == steps[0].text }
        // A step stays at least 1.8 s; when the utterance ends the poll moves on.
        tts.utteranceProgressListener.onDone("feld-service-anleitung")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Moving on needs both things: the second step spoken and its text on screen.
        AppDriver.waitFor("nicht weiter") { tts.lastSpokenText == steps[1].text && steps[1].text in it }
    }
}
