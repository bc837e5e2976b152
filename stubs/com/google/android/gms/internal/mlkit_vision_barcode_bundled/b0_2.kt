// A shrinker-merged helper class that the build placed under an ML Kit package name; the member the
// icon code calls is Compose UI's: f(x, y) = a PathBuilder that starts with moveTo(x, y); d is an outlined hashCode step,
// l an outlined string template.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled

object b0_2 {
    /** d: one step of a data class hashCode for a String field, (hash + text.hashCode()) * factor. */
    @JvmStatic
    fun d(hash: Int, factor: Int, text: String): Int = (hash + text.hashCode()) * factor

    /** l: an outlined string template, a + first + b + second (e.g. "Schritt 3 von 5"). */
    @JvmStatic
    fun l(first: Int, second: Int, a: String, b: String): String = a + first + b + second

    @JvmStatic
    fun f(x: Float, y: Float): K0.f_2 = K0.f_2().also { it.moveTo(x, y) }
}
