// Renamed MagnifierStyle of Compose foundation: a = MagnifierStyle.TextDefault (the style the text
// field's magnifier uses; the stand-in draws no magnifier).
package h0

class A_2(val useTextDefault: Boolean) {
    companion object {
        @JvmField val a = A_2(true)
    }
}
