// Stand-in for androidx.compose.ui.text.font of Compose UI: FontWeight (renamed f1.k_2), FontStyle and
// FontFamily (with its Resolver, renamed f1.d_2).
package androidx.compose.ui.text.font

open class FontWeight(val weight: Int) : Comparable<FontWeight> {
    override fun compareTo(other: FontWeight) = weight.compareTo(other.weight)
    override fun equals(other: Any?) = other is FontWeight && other.weight == weight
    override fun hashCode() = weight

    companion object {
        val Light: FontWeight get() = f1.k_2.m
        val Normal: FontWeight get() = f1.k_2.n
        val Medium: FontWeight get() = f1.k_2.p
        val SemiBold: FontWeight get() = f1.k_2.q
        val Bold: FontWeight get() = f1.k_2.r
    }
}

@JvmInline
value class FontStyle(val value: Int) {
    /** The value, as the lowered code reads it. */
    val a: Int get() = value
    companion object { val Normal = FontStyle(0); val Italic = FontStyle(1) }
}

open class FontFamily(val name: String) {
    /** FontFamily.Resolver; the stand-in's resolver is f1.e_2 (which the lowered code calls). */
    interface Resolver

    companion object {
        val Default = FontFamily("default")
        val SansSerif = FontFamily("sans-serif")
        val Serif = FontFamily("serif")
        val Monospace = FontFamily("monospace")
    }
}
