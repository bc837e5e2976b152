// Stand-in for androidx.compose.ui.text.font.FontSynthesis of Compose UI (None 0, All 1, Weight 2,
// Style 3); `a` is its value as the lowered code reads it.
package androidx.compose.ui.text.font

@JvmInline
value class FontSynthesis(val value: Int) {
    val a: Int get() = value
}
