package pdf.document

/** Unterschriftsblock; [label] und [detail] sind optional. */
data class Signature(
    val path: String,
    val name: String,
    val timestamp: String,
    val label: String = "",
    val detail: String = ""
) : ContentBlock
