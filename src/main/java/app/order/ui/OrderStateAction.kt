package app.order.ui

/**
 * The positions form's "add work time" click: the typed hours and hourly rate, parsed as
 * decimals, go to onSaved (hours first), the same work as [PairingBusinessDataCallbacks]. [kind] 0 is that form's.
 */
class OrderStateAction(
    onSaved: Function2<*, *, *>,
    hours: androidx.compose.runtime.b0_2<Any?>,
    hourlyRate: androidx.compose.runtime.b0_2<Any?>,
    kind: Int,
) : PairingBusinessDataCallbacks(onSaved, hours, hourlyRate, kind)
