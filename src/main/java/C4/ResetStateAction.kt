package C4

import androidx.compose.runtime.b0_2

/** Unlock click of a locked area (InvoiceLambda, mode 22): sets [state] to true, which shows the PIN dialog. */
class ResetStateAction(private val state: b0_2<*>, private val mode: Int) : v5.a_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        (state as b0_2<Any?>).value = true
        return Unit
    }
}
