// Stand-in for androidx.compose.ui.text.input of Compose UI: keyboard types, visual transformations, IME actions.
package androidx.compose.ui.text.input

@JvmInline
value class KeyboardType(val value: Int) {
    companion object {
        val Text = KeyboardType(1); val Ascii = KeyboardType(2); val Number = KeyboardType(3); val Phone = KeyboardType(4)
        val Uri = KeyboardType(5); val Email = KeyboardType(6); val Password = KeyboardType(7); val NumberPassword = KeyboardType(8)
        val Decimal = KeyboardType(9)
    }
}

@JvmInline
value class ImeAction(val value: Int) {
    companion object { val Default = ImeAction(1); val Done = ImeAction(7); val Next = ImeAction(6); val Search = ImeAction(3); val Send = ImeAction(4) }
}

@JvmInline
value class KeyboardCapitalization(val value: Int) {
    companion object { val None = KeyboardCapitalization(0); val Characters = KeyboardCapitalization(1); val Words = KeyboardCapitalization(2); val Sentences = KeyboardCapitalization(3) }
}

fun interface VisualTransformation {
    /**
     * Unlike Compose, where filter takes an AnnotatedString and returns a TransformedText with an
     * offset mapping, this stub maps a String straight to a String.
     */
    fun filter(text: String): String
    companion object { val None: VisualTransformation = VisualTransformation { it } }
}

class PasswordVisualTransformation(val mask: Char = '\u2022') : VisualTransformation {
    override fun filter(text: String) = mask.toString().repeat(text.length)
}
