// App-package names of Compose UI's vector classes (androidx.compose.ui.graphics.vector):
// ImageVector, PathBuilder, ImageVectorBuilder (= ImageVector.Builder), VectorDefaults (default
// fill type and blend mode).
package app.vector

open class ImageVector(name: String) : app.graphics.ImageVector(name)

open class PathBuilder(flags: Int = 0, unused: Boolean = false) : androidx.compose.ui.graphics.vector.PathBuilder()

/** ImageVector.Builder(name, autoMirror): addPath collects paths, build() makes the icon. */
open class ImageVectorBuilder(val name: String, val autoMirror: Boolean) {
    val paths = ArrayList<List<Any?>>()
    fun build(): K0.e_2 = K0.e_2(name)

    companion object {
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<*>, fill: Any?): ImageVectorBuilder { builder.paths.add(nodes.toList()); return builder }
    }
}

object VectorDefaults {
    /** PathFillType.NonZero. */
    @JvmField val fillType: Int = 0
    /** BlendMode.SrcIn. */
    @JvmField val defaultBlend: Int = 5
}
