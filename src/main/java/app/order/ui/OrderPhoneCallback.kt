package app.order.ui

import app.order.OrderDetailViewModel

/** The order screen's callback-number field: the typed text becomes the order's contact phone. */
internal class OrderPhoneCallback(
    private val editor: OrderDetailViewModel,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        editor.onPhoneChange(value)
    }
}
