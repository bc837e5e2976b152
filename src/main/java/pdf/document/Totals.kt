package pdf.document

/**
 * Summenblock mit beschrifteten Beträgen. [additionalLines] sind Zusatzhinweise zu den Summen.
 */
data class Totals(
    val netLabel: String = "Netto",
    val net: Double,
    val vatLabel: String = "zzgl. MwSt.",
    val vat: Double,
    val grossLabel: String = "Gesamtbetrag",
    val gross: Double,
    val additionalLines: List<String>
) : ContentBlock
