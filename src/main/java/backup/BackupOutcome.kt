/*
 * Holds one backup or restore result; the optional fields default to empty values.
 */
package backup

import java.io.File

data class BackupOutcome(
    val success: Boolean,
    val message: String,
    val file: File? = null,
    val sizeBytes: Long = 0,
    val durationMs: Long = 0,
    val targetDescription: String = "",
)
