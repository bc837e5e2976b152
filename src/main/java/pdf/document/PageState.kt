package pdf.document

/** Seitenzustand des PdfPageWriter: ob eine Seite offen ist und wie viele abgeschlossen sind. */
internal class PageState {
    var isOpen = false
    var pageIndex = 0
}
