package app.order.ui

import app.format.Formats

/**
 * The "Zeiten übernehmen" click of the time entries section: the typed hourly rate and VAT rate,
 * parsed as decimals, go to [onTransfer] (rate first). [kind] 1 is that section's.
 */
open class PairingBusinessDataCallbacks(
    private val onTransfer: Function2<*, *, *>,
    private val rateState: androidx.compose.runtime.b0_2<Any?>,
    private val vatState: androidx.compose.runtime.b0_2<Any?>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onTransfer as Function2<Any?, Any?, Any?>)(
            Formats.parseDecimal(rateState.value as String),
            Formats.parseDecimal(vatState.value as String),
        )
    }
}
