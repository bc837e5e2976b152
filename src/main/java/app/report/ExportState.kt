/*
 * Export progress: a running flag, the produced file or null, and a message.
 */
package app.report

data class ExportState(
    val isExporting: Boolean,
    val file: ExportFile?,
    val message: String,
)
