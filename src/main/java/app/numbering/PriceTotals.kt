package app.numbering

/** Net, tax and gross of a line or a document, rounded to the cent. */
data class PriceTotals(
    val net: Double,
    val tax: Double,
    val gross: Double,
)
