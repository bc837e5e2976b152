package app.numbering

/** One line to price: quantity × unit price, less the line discount in percent; VAT rate in percent (19.0). */
data class PriceLine(
    val quantity: Double,
    val unitPrice: Double,
    val discountPercent: Double,
    val vatRate: Double,
)
