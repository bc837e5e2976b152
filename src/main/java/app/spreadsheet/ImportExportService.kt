package app.spreadsheet

import app.storage.FileStorage

/**
 * Holds the file storage and Excel template it is constructed with.
 */
class ImportExportService(
    private val fileStorage: FileStorage,
    private val template: ExcelTemplate,
) {
    /** Ablage der Exporte (Vorlagen landen in ihrem Ordner "exports"). */
    val storage: FileStorage get() = fileStorage
    val excelTemplate: ExcelTemplate get() = template
    val writer: ExcelTemplate get() = template
}
