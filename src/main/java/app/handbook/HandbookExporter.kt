package app.handbook

import app.issues.ManualFileLoader
import app.storage.FileStorage
import java.io.File

/** Writes the whole handbook as an HTML file to share (ManualFileLoader); null when it could not be saved. */
class HandbookExporter(private val storage: FileStorage) {
    suspend fun export(): File? = ManualFileLoader(storage).load()
}
