package app.forms3

import app.format.Formats

/**
 * The positions form's "add free-text position" click: name, quantity, unit, net price and VAT
 * rate from the form's states (numbers parsed as decimals) go to [onSaved]. [kind] 1 is that form's.
 */
class FreeTextAction(
    private val onSaved: v5.q_2,
    private val description: androidx.compose.runtime.b0_2<Any?>,
    private val quantity: androidx.compose.runtime.b0_2<Any?>,
    private val unit: androidx.compose.runtime.b0_2<Any?>,
    private val netPrice: androidx.compose.runtime.b0_2<Any?>,
    private val vatRate: androidx.compose.runtime.b0_2<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onSaved.a(
            description.value as String,
            Formats.parseDecimal(quantity.value as String),
            unit.value as String,
            Formats.parseDecimal(netPrice.value as String),
            Formats.parseDecimal(vatRate.value as String),
        )
    }
}
