// Renamed androidx.compose.ui.graphics.vector classes of Compose UI (package K0): e_2 = ImageVector,
// d_2 = ImageVector.Builder, f_2 = PathBuilder, m_2/l_2/k_2/u_2/r_2/i_2 = PathNode MoveTo, LineTo,
// HorizontalTo, VerticalTo, RelativeLineTo, Close; B_2 = PathFillType. The stand-in keeps an icon by
// its name only (nothing is drawn), so the path calls just collect their nodes; each class extends
// the real (and app-named) one.
package K0


class e_2(name: String) : app.vector.ImageVector(name)

/** ImageVector.Builder(name, ...); b() = build(). */
class d_2(val name: String, val autoMirror: Boolean) {
    val paths = ArrayList<List<Any?>>()
    fun b(): e_2 = e_2(name)

    companion object {
        /** addPath(builder, pathData, fill): the path's nodes with their brush. */
        @JvmStatic
        fun a(builder: d_2, nodes: List<*>, fill: Any?): d_2 { builder.paths.add(nodes.toList()); return builder }
    }
}

/** PathBuilder under its renamed members; [b] is its node list. */
class f_2(flags: Int = 0, unused: Boolean = false) : app.vector.PathBuilder(flags, unused) {
    @JvmField val b: ArrayList<Any?> = nodes
    fun e() = close()
    fun g(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = curveTo(x1, y1, x2, y2, x3, y3)
    fun h(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = curveToRelative(x1, y1, x2, y2, x3, y3)
    fun l(x: Float) = horizontalLineTo(x)
    fun m(dx: Float) = horizontalLineToRelative(dx)
    fun n(dx: Float, dy: Float) = lineToRelative(dx, dy)
    fun o(x: Float, y: Float) = lineTo(x, y)
    fun p(x: Float, y: Float) = moveTo(x, y)
    fun q(x1: Float, y1: Float, x2: Float, y2: Float) = reflectiveCurveTo(x1, y1, x2, y2)
    fun r(x1: Float, y1: Float, x2: Float, y2: Float) = reflectiveCurveToRelative(x1, y1, x2, y2)
    fun relativeCurveTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    fun relativeHorizontalLineTo(dx: Float) = horizontalLineToRelative(dx)
    fun relativeVerticalLineTo(dy: Float) = verticalLineToRelative(dy)
    fun u(y: Float) = verticalLineTo(y)
    fun v(dy: Float) = verticalLineToRelative(dy)
}

abstract class PathNode
class m_2(val x: Float, val y: Float) : PathNode()
class l_2(val x: Float, val y: Float) : PathNode()
class k_2(val x: Float) : PathNode()
class u_2(val y: Float) : PathNode()
class r_2(val dx: Float, val dy: Float) : PathNode()
class i_2 private constructor() : PathNode() {
    companion object { @JvmField val b = i_2() }
}

/** PathFillType: a = NonZero. */
object B_2 {
    @JvmField val a: Int = 0
}
