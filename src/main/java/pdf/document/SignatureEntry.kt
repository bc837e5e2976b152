package pdf.document

/** Eine Unterschrift für den Unterschriftenteil eines Belegs; [label] und [detail] sind optional. */
data class SignatureEntry(
    val path: String,
    val name: String,
    val timestamp: String,
    val label: String = "",
    val detail: String = ""
)
