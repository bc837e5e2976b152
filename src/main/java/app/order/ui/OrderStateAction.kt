package app.order.ui

import app.format.Formats

/**
 * The positions form's "add work time" click: the typed hours and hourly rate, parsed as
 * decimals, go to [onSaved] (hours first). [kind] 0 is that form's.
 */
class OrderStateAction(
    private val onSaved: Function2<*, *, *>,
    private val hours: androidx.compose.runtime.b0_2<Any?>,
    private val hourlyRate: androidx.compose.runtime.b0_2<Any?>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onSaved as Function2<Any?, Any?, Any?>)(Formats.parseDecimal(hours.value as String), Formats.parseDecimal(hourlyRate.value as String))
    }
}
