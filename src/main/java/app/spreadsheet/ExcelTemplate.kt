/*
 * Builds the article and order import templates in an Apache POI workbook: writeArticleTemplate
 * and writeOrderTemplate pass their header row, grey sample rows and instruction lines to
 * writeSheet, which adds the data sheet and then an "Anleitung" sheet. writeWorkbook, also
 * reachable as write and through the DocumentWriter alias, creates an XSSFWorkbook, hands it to a
 * caller-supplied build function such as one of those writers, saves it to a file and closes it.
 * Only one template writer can run per workbook, since each adds a sheet named "Anleitung" and POI
 * rejects a second sheet of the same name.
 */
package app.spreadsheet

import java.io.File
import org.apache.poi.ss.usermodel.BorderStyle
import org.apache.poi.ss.usermodel.CellStyle
import org.apache.poi.ss.usermodel.FillPatternType
import org.apache.poi.ss.usermodel.HorizontalAlignment
import org.apache.poi.ss.usermodel.IndexedColors
import org.apache.poi.ss.usermodel.Workbook
import org.apache.poi.xssf.usermodel.XSSFWorkbook

/**
 * Stellt die Excel-Vorlagen für den Artikel- und den Auftragsimport bereit.
 */
class ExcelTemplate {

    /** Blatt "Artikel" (Kopfzeile, graue Beispielzeilen) und das Anleitungsblatt. */
    fun writeArticleTemplate(workbook: Workbook) =
        writeSheet(workbook, "Artikel", headerNames, sampleRows, instructionLines)

    /** Blatt "Aufträge" der Tagesauftrag-Vorlage und das Anleitungsblatt. */
    fun writeOrderTemplate(workbook: Workbook) =
        writeSheet(workbook, "Aufträge", customerHeaders, orderSampleRows, orderInstructionLines)

    /**
     * Row 0 gets the headers and sample i goes to row 1 + i, all from column 0; the article
     * template thus has 10 headers and samples in rows 1 to 3, the order template 13 headers and
     * rows 1 to 3. createSheet fails if name is already taken in the workbook.
     */
    private fun writeSheet(workbook: Workbook, name: String, headers: List<String>, samples: List<List<String>>, lines: List<String>) {
        val sheet = workbook.createSheet(name)
        // Both styles are made once per call and shared by every cell they format, instead of
        // adding a new style to the workbook for each cell.
        val headerStyle = createHeaderStyle(workbook)
        // The fill colour only shows together with SOLID_FOREGROUND; the default pattern draws no
        // fill.
        val sampleStyle = workbook.createCellStyle().apply {
            fillForegroundColor = IndexedColors.GREY_25_PERCENT.index
            fillPattern = FillPatternType.SOLID_FOREGROUND
        }
        val header = sheet.createRow(0)
        headers.forEachIndexed { column, text ->
            header.createCell(column).apply { setCellValue(text); cellStyle = headerStyle }
            // Widths are in 1/256 of a character, so 20 * 256 = 5120 makes each header column
            // about 20 characters wide.
            sheet.setColumnWidth(column, 20 * 256)
        }
        samples.forEachIndexed { index, values ->
            val row = sheet.createRow(1 + index)
            // Values go in as strings, so "89,90" and "4006381333931" stay text rather than
            // numbers; an empty string still creates a grey cell, e.g. the blank Einkaufspreis of
            // PAU-2001, so the fill runs across the whole row.
            values.forEachIndexed { column, text -> row.createCell(column).apply { setCellValue(text); cellStyle = sampleStyle } }
        }
        // Added after the data sheet, so the data sheet stays at index 0, the only sheet
        // SpreadsheetReader.readTable reads.
        writeInstructionsSheet(workbook, lines)
    }

    /**
     * Members here need no ExcelTemplate instance, so callers can save a workbook through
     * writeWorkbook or write and reuse the header style and instruction sheet helpers directly.
     */
    companion object {

        /** Spaltenüberschriften der Artikel-Vorlage. */
        val headerNames: List<String> = listOf(
            "Artikelnummer",
            "Bezeichnung",
            "Beschreibung",
            "Einheit",
            "Art",
            "Preis netto",
            "Preis brutto",
            "Einkaufspreis",
            "MwSt-Satz",
            "EAN / Barcode",
        )

        /** Beispielzeilen, damit klar wird, wie ein befülltes Blatt aussieht. */
        val sampleRows: List<List<String>> = listOf(
            listOf(
                "ART-1001",
                "Wärmetauscher Typ 20",
                "Ersatzteil für Heizung, Type 20",
                "Stk",
                "Material",
                "89,90",
                "106,98",
                "54,20",
                "19",
                "4006381333931",
            ),
            listOf(
                "PAU-2001",
                "Anfahrt pauschal",
                "Fahrt zum Einsatzort",
                "Pauschal",
                "Pauschale",
                "45,00",
                "53,55",
                "",
                "19",
                "",
            ),
            listOf(
                "STD-3001",
                "Technikerstunde",
                "Abrechnung nach Stundensatz",
                "Std",
                "Stundensatz",
                "72,00",
                "85,68",
                "",
                "19",
                "",
            ),
        )

        /** Anleitung, die als eigenes Blatt neben den Beispielen steht. */
        val instructionLines: List<String> = listOf(
            "1. Zeile: Die Spaltenüberschriften dürfen umgestellt werden - beim Import ordnest du die Spalten selbst zu.",
            "2. Zeile und folgende: Deine Artikel. Leere Zeilen werden übersprungen.",
            "Artikelnummer: Muss eindeutig sein. Ein doppelter Code wird als Dublette gemeldet und nicht importiert.",
            "Bezeichnung: Pflichtangabe. Ohne Bezeichnung wird die Zeile mit einem klaren Hinweis übersprungen.",
            "Einheit: Stk, m, Std oder Pauschal. Wird nichts angegeben, gilt Stk.",
            "Art: Material, Dienstleistung, Pauschale oder Stundensatz.",
            "Preis netto: Der Nettopreis je Einheit. Wird nur der Bruttobetrag angegeben, rechnet die App den Nettopreis aus.",
            "MwSt-Satz: 19, 7 oder 0. Ohne Angabe gilt der Standardsatz der Firma.",
            "EAN / Barcode: Die Nummer, die später mit dem Barcode-Scanner gefunden wird.",
            "Die grauen Zeilen sind Beispiele und können gelöscht oder überschrieben werden.",
        )

        /** Spaltenüberschriften der Auftrags-Vorlage. */
        val customerHeaders: List<String> = listOf(
            "Auftragsnummer",
            "Kunde",
            "Firma",
            "Straße",
            "PLZ",
            "Ort",
            "Telefon",
            "E-Mail",
            "Auftragstitel",
            "Fehlerbeschreibung",
            "Termin",
            "Priorität",
            "Mitarbeiter",
        )

        /** Beispielzeilen für das befüllte Auftragsblatt. */
        val orderSampleRows: List<List<String>> = listOf(
            listOf(
                "A-2026-0042",
                "Erika Musterfrau",
                "Muster Immobilien GmbH",
                "Musterstraße 14",
                "86899",
                "Landsberg am Lech",
                "0123 4567890",
                "e.musterfrau@mail.example",
                "Heizung wartet",
                "Heizung bleibt kalt, Thermostatventil klemmt",
                "30.11.2026 08:00",
                "Normal",
                "Max Mustermann",
            ),
            listOf(
                "A-2026-0043",
                "Jonas Beispielmann",
                "",
                "Beispielweg 7",
                "86932",
                "Pürgen",
                "0123 7654321",
                "",
                "Wasserhahn tropft",
                "Küchenarmatur tropft am Eckventil",
                "30.11.2026 10:30",
                "Hoch",
                "Max Mustermann",
            ),
            listOf(
                "",
                "Anna Beispiel",
                "Beispiel GmbH",
                "Hauptstraße 3",
                "86899",
                "Landsberg am Lech",
                "",
                "anna@beispiel.example",
                "Jahreswartung",
                "Jährliche Wartung der Heizungsanlage",
                "01.12.2026 09:00",
                "Niedrig",
                "",
            ),
        )

        /** Anleitung für das Auftragsblatt der Excel-Vorlage. */
        val orderInstructionLines: List<String> = listOf(
            "1. Zeile: Die Spaltenüberschriften dürfen umgestellt werden - beim Import ordnest du die Spalten selbst zu.",
            "Kunde: Pflichtangabe. Alternativ genügt die Firma. Ohne Kunde wird die Zeile übersprungen.",
            "Straße, PLZ und Ort: Werden als Adress-Snapshot in den Auftrag übernommen. Beim Antippen startet die Navigation.",
            "Termin: Format dd.MM.yyyy, zusätzlich mit Uhrzeit dd.MM.yyyy hh:mm. Auch 2026-11-30 wird erkannt.",
            "Priorität: Niedrig, Normal, Hoch oder Notfall.",
            "Auftragsnummer: Optional. Ohne Angabe vergibt die App die Nummer aus dem Nummernkreis.",
            "Die grauen Zeilen sind Beispiele und können gelöscht oder überschrieben werden.",
        )

        /**
         * Schreibt [build] in eine frische Arbeitsmappe und sichert sie anschließend unter [file].
         */
        fun writeWorkbook(file: File, build: (Workbook) -> Unit) {
            // parentFile is null for a bare file name, which skips this; a folder that cannot be
            // created surfaces as an exception when outputStream opens the file.
            file.parentFile?.mkdirs()
            // XSSFWorkbook produces the .xlsx format, the one the error text in
            // SpreadsheetReader.readTable asks for.
            val workbook: Workbook = XSSFWorkbook()
            try {
                // If build throws, the file is never opened, so an existing file at that path is
                // left as it was.
                build(workbook)
                // Opening the stream truncates the file, so a failing write leaves it incomplete;
                // use closes the stream in both cases.
                file.outputStream().use { output -> workbook.write(output) }
            } finally {
                // Runs on success and on failure, after the stream is already closed, releasing
                // the workbook's resources.
                workbook.close()
            }
        }

        /** [writeWorkbook] unter dem Namen des Auftragsimports. */
        fun write(file: File, build: (Workbook) -> Unit) = writeWorkbook(file, build)

        /**
         * Creates a new style on every call: bold white font on solid dark blue, left aligned,
         * thin bottom border. writeSheet and writeInstructionsSheet each call it once, so one
         * template workbook holds two identical header styles.
         */
        fun createHeaderStyle(workbook: Workbook): CellStyle {
            return workbook.createCellStyle().apply {
                // The font is its own workbook object; the style only refers to it through
                // setFont.
                val headerFont = workbook.createFont().apply {
                    bold = true
                    color = IndexedColors.WHITE.index
                }
                setFont(headerFont)
                fillForegroundColor = IndexedColors.DARK_BLUE.index
                fillPattern = FillPatternType.SOLID_FOREGROUND
                alignment = HorizontalAlignment.LEFT
                borderBottom = BorderStyle.THIN
            }
        }

        /** Hängt an [workbook] das "Anleitung"-Blatt mit den Hinweisen an. */
        fun writeInstructionsSheet(workbook: Workbook, lines: List<String>) {
            // Puts a styled title in A1 and line i in column A of row 1 + i, so the 10 article
            // lines fill rows 1 to 10 and the 7 order lines rows 1 to 7. The sheet name is fixed,
            // so a second call on the same workbook fails in createSheet.
            val instructions = workbook.createSheet("Anleitung")
            val headerStyle = createHeaderStyle(workbook)
            val title = instructions.createRow(0).createCell(0)
            title.setCellValue("So benutzt du diese Vorlage")
            title.cellStyle = headerStyle
            lines.forEachIndexed { index, line ->
                instructions.createRow(1 + index).createCell(0).setCellValue(line)
            }
            instructions.setColumnWidth(0, 22 * 256)
            instructions.setColumnWidth(0, 28 * 256)
        }
    }

}

/** Der Schreiber der Arbeitsmappen unter dem Namen seiner Aufrufer ([ExcelTemplate.writeWorkbook]). */
typealias DocumentWriter = ExcelTemplate
