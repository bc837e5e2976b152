/*
 * Exercises the forms tab through the running app. It builds a template, exports and imports
 * templates as JSON, fills a form for an order and writes its PDF. openForms starts the app and,
 * when asked, seeds a five-field template f1 and an order o1 before opening the tab. Every UI
 * action goes through step, which settles the screen after it. Results are read back through the
 * form DAO or from files under the app's storage.
 */
package app.channel

import app.storage.FileStorage
import de.norvoto.pro.core.database.entity.FormDefinitionEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.model.FormField
import de.norvoto.pro.core.database.model.FormFieldType
import de.norvoto.pro.testing.AppDriver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.Screen
import java.io.File

/** Forms from MainActivity, tab "Formulare": templates, export/import, filling for an order, the PDF. */
@RunWith(RobolectricTestRunner::class)
class FormsFromStartTest {
    /**
     * A getter, so each use fetches the DAO from whatever database AppDriver holds at that moment.
     */
    private val dao get() = AppDriver.database.getFormDao()

    /**
     * Settling after each action lets the screen catch up before the next lookup or assertion.
     */
    private fun step(action: () -> Unit) = action().also { Screen.settle() }

    private fun openForms(template: Boolean = false) {
        AppDriver.start()
        // The rows are inserted before the tab opens. The screen then shows the seeded template at
        // once, and the title check below can tell the two cases apart.
        if (template) runBlocking {
            // The field ids t, c, a, p and s are the keys later read from a submission's values
            // map. Only t is required, which causes the first failed save in the filling test.
            dao.upsertDefinition(FormDefinitionEntity(uuid = "f1", name = "Wartung", createdAt = 1, updatedAt = 1, originDeviceId = "d",
                fields = listOf(FormField("t", FormFieldType.TEXT, "Zählerstand", required = true), FormField("c", FormFieldType.CHECKBOX, "Dicht", sortOrder = 1),
                    FormField("a", FormFieldType.DROPDOWN, "Ergebnis", options = listOf("gut", "schlecht"), sortOrder = 2),
                    FormField("p", FormFieldType.PHOTO, "Foto", sortOrder = 3), FormField("s", FormFieldType.SIGNATURE, "Kunde", sortOrder = 4))))
            AppDriver.database.getOrderDao().insert(OrderEntity(uuid = "o1", orderNumber = "AU-7", title = "Heizung", totalNet = 0.0,
                totalGross = 0.0, createdAt = 1, updatedAt = 1, originDeviceId = "d"))
        }
        AppDriver.open("Formulare")
        AppDriver.shows(if (template) "Vorlage bearbeiten" else "Neue Vorlage")
    }

    @Test // replaces FormViewModelTest.templateIsBuiltWithOptionRulesAndSaved
    fun templateWithFiveFieldTypesIsMadeSavedAndDeleted() {
        openForms()
        step { Screen.click("Neue Vorlage") }
        AppDriver.shows("Name der Vorlage")
        step { Screen.type("Name der Vorlage", "Prüfliste") }
        for ((type, label) in listOf("Text (einzeilig)" to "Zählerstand", "Checkbox" to "Dicht", "Auswahlliste" to "Ergebnis", "Foto" to "Bild", "Unterschrift" to "Kunde")) {
            step { Screen.click("+ $type") }
            step { Screen.type("Beschriftung", label) }
        }
        // " gut " is trimmed and kept as gut. "GUT" then matches it regardless of case and is
        // refused, so one option remains.
        for (option in listOf(" gut ", "GUT")) step { Screen.type("Neuer Eintrag", option); Screen.click("Hinzufügen") }
        AppDriver.shows("Diesen Eintrag gibt es schon.")
        step { Screen.click("Formular speichern") }
        AppDriver.shows("Formularvorlage gespeichert.")
        val saved = runBlocking { dao.observeActiveDefinitions().first() }.single()
        // Labels are compared in sortOrder, so the stored order must follow the order in which the
        // fields were added.
        assertEquals(listOf("Zählerstand", "Dicht", "Ergebnis", "Bild", "Kunde"), saved.fields.sortedBy { it.sortOrder }.map { it.label })
        assertEquals(listOf("gut"), saved.fields.single { it.type == FormFieldType.DROPDOWN }.options)
        AppDriver.shows("Vorlage löschen")
        step { Screen.click("Vorlage löschen") }
        AppDriver.waitFor("Vorlage nicht gelöscht") { runBlocking { dao.observeActiveDefinitions().first() }.isEmpty() }
    }

    @Test // replaces FormViewModelTest.bundleIsExportedAndImportedWithItsUuid
    fun templatesAreExportedAndImportedAgainWithTheirUuid() {
        openForms(template = true)
        step { Screen.click("Alle Vorlagen exportieren") }
        // The export directory is polled until some .json file exists. The next line then expects
        // exactly one.
        AppDriver.waitFor("keine Exportdatei") { FileStorage(RuntimeEnvironment.getApplication()).exportDirectory().listFiles().orEmpty().any { f -> f.name.endsWith(".json") } }
        val file = FileStorage(RuntimeEnvironment.getApplication()).exportDirectory().listFiles()!!.single { it.name.endsWith(".json") }
        step { Screen.click("Vorlage löschen") }
        AppDriver.waitFor("nicht gelöscht") { "Vorlage bearbeiten" !in it }
        // The version bump only takes effect if the export contains exactly "formatVersion": 1
        // with this spacing. Otherwise the text stays unchanged and the import below would not be
        // refused.
        step { Screen.type("Inhalt einer Formulardatei", file.readText().replace("\"formatVersion\": 1", "\"formatVersion\": 2")) }
        step { Screen.click("Vorlagen importieren") }
        AppDriver.shows("Die Datei konnte nicht gelesen werden.")
        step { Screen.type("Inhalt einer Formulardatei", file.readText()) }
        step { Screen.click("Vorlagen importieren") }
        // The unchanged export text is accepted and brings back the deleted template under its
        // uuid f1.
        AppDriver.shows("Eine Vorlage wurde importiert.")
        assertEquals(5, runBlocking { dao.observeActiveDefinitions().first() }.single { it.uuid == "f1" }.fields.size)
    }

    @Test // replaces FormBuilderScreenTest.templateIsMadeFilledAndSubmitted and FormViewModelTest.submitChecksRequiredFieldsThenStoresTheValues
    fun formIsFilledForAnOrderAndSubmittedOnlyWithItsRequiredField() {
        openForms(template = true)
        step { Screen.click("Ausfüllen") }
        AppDriver.shows("Ausfüllung speichern")
        step { Screen.click("Ausfüllung speichern") }
        AppDriver.shows("Zählerstand ist ein Pflichtfeld")
        assertTrue(runBlocking { dao.observeSubmissions().first() }.isEmpty())
        step { Screen.click("Ändern") } // the last menu: the dropdown field
        step { Screen.click("schlecht") }
        // Screen.click reached the last "Ändern" above, so the first one is found among the
        // clickable nodes and called directly.
        step { Screen.nodes().first { it.onClick != null && it.allText() == "Ändern" }.onClick!!() } // the first: "Auftrag (optional)"
        step { Screen.click("AU-7 Heizung") }
        step { Screen.type("Zählerstand", "4711") }
        step { Screen.click("Dicht") }
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        step { Screen.click("Foto aufnehmen") }; step { Screen.click("Jetzt echt fotografieren") }
        AppDriver.shows("Das Foto wurde übernommen.")
        // The three points form the drawn stroke that "Übernehmen" takes as the signature.
        step { Screen.drag(10f to 10f, 80f to 40f, 160f to 30f) }; step { Screen.click("Übernehmen") }
        AppDriver.shows("Die Unterschrift wurde übernommen.")
        step { Screen.click("Ausfüllung speichern") }
        AppDriver.shows("Ausfüllung gespeichert.")
        val row = runBlocking { dao.observeSubmissions().first() }.single()
        assertEquals("f1" to "o1", row.formDefinitionId to row.orderId)
        // The checkbox is stored as "ja" and the dropdown as the chosen option text, all as
        // strings keyed by field id.
        assertEquals(listOf("4711", "ja", "schlecht"), listOf(row.values["t"], row.values["c"], row.values["a"]))
        // The photo field holds a file path, and that file must not be empty.
        assertTrue(File(row.values.getValue("p")).length() > 0)
        // The drawn signature is written as an image; the field holds the signer.
        assertTrue(org.robolectric.RuntimeEnvironment.getApplication().filesDir.walk().any { it.name.startsWith("Formular-Unterschrift-s-") && it.length() > 0 })
        assertEquals("Unbekannt", row.values["s"])
    }

    @Test // replaces FormViewModelTest.pdfOfTheFilledFormIsWritten
    fun pdfOfTheFilledFormHoldsTheAnswersAndIsMadeAgainFromTheSubmission() {
        openForms(template = true)
        step { Screen.click("Ausfüllen") }
        step { Screen.type("Zählerstand", "4711") }
        step { Screen.click("PDF aus der aktuellen Ausfüllung erzeugen") }
        AppDriver.shows("Das PDF wurde erzeugt")
        // The PDF is named "Formular " plus the template name Wartung, and it sits under documents
        // in the app storage.
        val pdf = File(FileStorage(RuntimeEnvironment.getApplication()).getAppSpecificStorageDir(), "documents/Formular Wartung.pdf")
        val text = pdf.readText(charset("windows-1252")) // the shadowed PdfDocument writes its texts plain (WinAnsi)
        assertTrue(text, "Zählerstand" in text && "4711" in text)
        step { Screen.click("Ausfüllung speichern") }
        AppDriver.shows("Als PDF erzeugen")
        // Deleting the first PDF means the wait below shows that the saved submission wrote the
        // file again.
        pdf.delete()
        step { Screen.click("Als PDF erzeugen") }
        AppDriver.waitFor("kein neues PDF") { pdf.exists() }
        step { Screen.click("PDF teilen") }
    }
}
