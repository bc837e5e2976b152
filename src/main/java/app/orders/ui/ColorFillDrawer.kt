/*
 * Hands the single color given at construction to G0.d_2.I on every call.
 */
package app.orders.ui

class ColorFillDrawer(private val color: Long) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        val it = p1 as G0.d_2
        G0.d_2.I(it, color, 0L, 0L, 126)
    }
}
