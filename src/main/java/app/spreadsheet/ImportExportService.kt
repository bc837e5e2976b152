package app.spreadsheet

import app.storage.FileStorage

/**
 * Holds the file storage and Excel template it is constructed with.
 */
class ImportExportService(
    private val fileStorage: FileStorage,
    private val template: ExcelTemplate,
) {
}
