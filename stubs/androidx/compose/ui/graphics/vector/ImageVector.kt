// Stand-in for androidx.compose.ui.graphics.vector of Compose UI: an icon is kept by its name only
// (nothing is drawn); the path builder just collects its nodes. The renamed and app-named classes
// (app.vector.*, app.graphics.ImageVector, K0.*) are subclasses, so a built icon is all of them.
package androidx.compose.ui.graphics.vector

open class ImageVector(val name: String) {
    override fun toString() = name
}

/** PathBuilder: each call adds a node to [nodes]. */
open class PathBuilder {
    @JvmField val nodes = ArrayList<Any?>(32)
    protected fun add(vararg v: Float): PathBuilder { nodes.add(v.toList()); return this }
    fun close(): PathBuilder { nodes.add("close"); return this }
    fun moveTo(x: Float, y: Float) = add(x, y)
    fun moveToRelative(dx: Float, dy: Float) = add(dx, dy)
    fun lineTo(x: Float, y: Float) = add(x, y)
    fun lineToRelative(dx: Float, dy: Float) = add(dx, dy)
    fun horizontalLineTo(x: Float) = add(x)
    fun horizontalLineToRelative(dx: Float) = add(dx)
    fun verticalLineTo(y: Float) = add(y)
    fun verticalLineToRelative(dy: Float) = add(dy)
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = add(x1, y1, x2, y2, x3, y3)
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = add(dx1, dy1, dx2, dy2, dx3, dy3)
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) = add(x1, y1, x2, y2)
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = add(dx1, dy1, dx2, dy2)
    fun arcToRelative(a: Float, b: Float, theta: Float, isMoreThanHalf: Boolean, isPositiveArc: Boolean, dx1: Float, dy1: Float) = add(a, b, theta, dx1, dy1)
    fun arcTo(a: Float, b: Float, theta: Float, isMoreThanHalf: Boolean, isPositiveArc: Boolean, x1: Float, y1: Float) = add(a, b, theta, x1, y1)
}
