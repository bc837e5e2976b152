package pdf.document

import app.coroutines.intrinsics.FormAnswer

/** Schlüssel/Wert-Liste (Belegkopf, Kennzahlen). */
data class KeyValues(val values: List<FormAnswer>) : ContentBlock
