package app.order.ui

/** A text field's change on the positions form: the typed text goes into [state] ([kind] 0: the hours). */
class OrderStateWriter(
    private val state: androidx.compose.runtime.b0_2<Any?>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        state.value = value as String
        return Unit
    }
}
