package app.channel

import java.util.ArrayList
import app.format.Formats.roundHalfUp
import app.numbering.PriceLine
import app.numbering.PriceTotals

// ── Stateless amount calculation ──────────────────────────────────────────────

/**
 * Sums the line totals and applies an overall discount in percent (clamped to 0..100)
 * to net and tax before rounding.
 */
fun sumItemTotals(items: ArrayList<PriceLine>, discountPercent: Double, taxExempt: Boolean): PriceTotals {
    // A discount of 10 gives 0.9. Values above 100 give 0, and negative values give 1.
    val discountMultiplier = 1.0 - discountPercent.coerceIn(0.0, 100.0) / 100.0
    var netRaw = 0.0; var taxRaw = 0.0

    items.forEach { item ->
        val itemTotals = computeItemTotal(item, taxExempt)
        // The overall discount scales line amounts that are already rounded. Only the sums are
        // rounded again, once, below.
        netRaw  += itemTotals.net * discountMultiplier
        taxRaw  += itemTotals.tax * discountMultiplier
    }

    val net = roundHalfUp(netRaw)
    val tax = roundHalfUp(taxRaw)
    // Gross comes from the rounded net and tax, not from the raw sums.
    return PriceTotals(net, tax, roundHalfUp(net + tax))
}

/**
 * Computes net, tax and gross for a single price line.
 * Non-finite unit prices or quantities count as 0; the line discount is clamped to 0..100.
 * - taxExempt=false: tax is the line's tax rate applied to the net amount.
 * - taxExempt=true:  tax = 0.0 (no MwSt).
 */
fun computeItemTotal(input: PriceLine, taxExempt: Boolean): PriceTotals {
    val safeUnitPrice = if (input.unitPrice.isInfinite() || input.unitPrice.isNaN()) 0.0 else input.unitPrice
    val safeQuantity = if (input.quantity.isInfinite() || input.quantity.isNaN()) 0.0 else input.quantity

    // A price of 10, quantity 3 and discount 10 give a net of 27.
    val net = roundHalfUp(
        (1.0 - input.discountPercent.coerceIn(0.0, 100.0) / 100.0) *
            (safeUnitPrice * safeQuantity)
    )
    // Tax uses the rounded net: at rate 19, a net of 27 gives 5.13.
    val tax = if (!taxExempt) roundHalfUp(input.vatRate * net / 100.0)
              else 0.0
    return PriceTotals(net, tax, roundHalfUp(net + tax))
}
