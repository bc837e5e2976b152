package K4

import androidx.compose.runtime.b0_2

/** "Code übernehmen" of the manual code entry (AdminScreenLambda, else slot): hands the typed code, trimmed, to [onSubmit]. */
class p(private val onSubmit: (String) -> Unit, private val input: b0_2<*>, private val kind: Int) : v5.a_2 {
    override fun invoke(): Any? {
        onSubmit((input.value as String).trim())
        return Unit
    }
}
