package pdf.document

import app.coroutines.intrinsics.FormAnswer

/** Baustein eines blockbasierten PDFs; das Layout kennt jede Art (Heading bis Totals). */
sealed interface ContentBlock

/** Die Namen, unter denen Layout, Formular- und Zeitexport dieselben Bausteine verwenden. */
typealias DocumentBlock = ContentBlock
typealias Element = KeyValues
typealias KeyValueTable = KeyValues
typealias ImageBlock = Image
typealias SignatureBlock = Signature
typealias Table2 = Table

/** Die Zeilen einer Schlüssel/Wert-Liste, wie das Layout sie liest. */
val KeyValues.items: List<FormAnswer> get() = values
