/*
 * Runs TableBlock with the storage and null on the V6.d_2.b context and returns its File, which
 * may be null.
 */
package app.issues

import app.storage.FileStorage

import kotlinx.coroutines.withContext

import java.io.File

class ManualFileLoader(
    val storage: FileStorage,
) {

    suspend fun load(): File? {
        return withContext(V6.d_2.b, TableBlock(storage, null))
    }
}
