/*
 * Builds the person-add icon as a vector path on the first call to icon() and keeps the result in
 * cachedIcon. Later calls return that same instance. The path has three closed outlines, all
 * filled with one SolidBrush of Colors.iconColor.
 */
package app.collections

import app.colorspace.Colors
import app.colorspace.SolidBrush
import app.vector.ImageVector
import app.vector.ImageVectorBuilder
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b0_2

/** The "Filled.PersonAdd" icon of the "Gerät koppeln" button, built once. */
object PersonAddIcons {
    /**
     * Null until icon() first runs.
     */
    private var cachedIcon: ImageVector? = null

    @JvmStatic
    fun icon(): ImageVector = cachedIcon ?: ImageVectorBuilder("Filled.PersonAdd", false).let { builder ->
        // Head, the plus sign beside it, and the shoulders.
        val path = b0_2.f(15.0f, 12.0f)
        // Each relative curve moves 4 units across and 4 units up or down, so the four curves
        // trace a circle of radius 4 and end where they began.
        path.curveToRelative(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f)
        path.reflectiveCurveToRelative(-1.79f, -4.0f, -4.0f, -4.0f)
        path.reflectiveCurveToRelative(-4.0f, 1.79f, -4.0f, 4.0f)
        path.reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f)
        path.close()
        // The outline traces a plus with bars 2 units thick, from (6,10) round to (9,10): x 4 to 6
        // and y 7 to 15, crossed by x 1 to 9 and y 10 to 12.
        path.moveTo(6.0f, 10.0f)
        path.lineTo(6.0f, 7.0f)
        path.lineTo(4.0f, 7.0f)
        path.verticalLineToRelative(3.0f)
        path.lineTo(1.0f, 10.0f)
        path.verticalLineToRelative(2.0f)
        path.horizontalLineToRelative(3.0f)
        path.verticalLineToRelative(3.0f)
        path.horizontalLineToRelative(2.0f)
        path.verticalLineToRelative(-3.0f)
        path.horizontalLineToRelative(3.0f)
        path.verticalLineToRelative(-2.0f)
        path.close()
        // The shoulders run from (15,14) to a flat bottom edge at y 20, from x 7 to x 23.
        path.moveTo(15.0f, 14.0f)
        path.curveToRelative(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f)
        path.verticalLineToRelative(2.0f)
        path.horizontalLineToRelative(16.0f)
        path.verticalLineToRelative(-2.0f)
        path.curveToRelative(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f)
        path.close()
        ImageVectorBuilder.addPath(builder, path.nodes, SolidBrush(Colors.iconColor))
        builder.build().also { cachedIcon = it }
    }
}
