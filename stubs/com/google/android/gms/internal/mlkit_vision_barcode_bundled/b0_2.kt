// A shrinker-merged helper class that the build placed under an ML Kit package name; the member the
// icon code calls is Compose UI's: f(x, y) = a PathBuilder that starts with moveTo(x, y).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled

object b0_2 {
    @JvmStatic
    fun f(x: Float, y: Float): K0.f_2 = K0.f_2().also { it.moveTo(x, y) }
}
