/*
 * Builds the filled share vector icon once from fixed path data. Later calls return the same
 * ImageVector, which is kept in a static field.
 */
package app.util2;

import app.colorspace.Colors;
import app.colorspace.SolidBrush;
import app.vector.ImageVector;
import app.vector.ImageVectorBuilder;
import app.vector.PathBuilder;
import app.vector.VectorDefaults;

public abstract class ShareIcons {
    /**
     * Null until the first getShareIcon call completes; after that, every call returns this
     * object.
     */
    public static ImageVector cachedIcon;

    public static final ImageVector getShareIcon() {
        ImageVector imageVector = cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Share", false);
        int defaultBlend = VectorDefaults.defaultBlend;
        // A single solid brush in Colors.defaultFill fills the whole path.
        SolidBrush solidBrush = new SolidBrush(Colors.defaultFill);
        // The path starts from what b0_2.f returns for the point (18, 16.08). Relative commands
        // are offsets from the current point, so the next curve ends at (16.04, 16.85) before
        // lineTo jumps to absolute (8.91, 12.7).
        PathBuilder p = com.google.android.gms.internal.mlkit_vision_barcode_bundled.b0_2.f(18.0f, 16.08f);
        p.curveToRelative(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f);
        p.lineTo(8.91f, 12.7f);
        p.curveToRelative(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
        p.reflectiveCurveToRelative(-0.04f, -0.47f, -0.09f, -0.7f);
        p.lineToRelative(7.05f, -4.11f);
        p.curveToRelative(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
        p.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
        p.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f);
        p.reflectiveCurveToRelative(-3.0f, 1.34f, -3.0f, 3.0f);
        p.curveToRelative(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
        p.lineTo(8.04f, 9.81f);
        p.curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f);
        p.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
        p.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
        p.curveToRelative(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f);
        p.lineToRelative(7.12f, 4.16f);
        p.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
        p.curveToRelative(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
        p.curveToRelative(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f);
        p.reflectiveCurveToRelative(-1.31f, -2.92f, -2.92f, -2.92f);
        // close ends the single subpath, so all drawing above forms one path.
        p.close();
        ImageVectorBuilder.addPath(builder, p.nodes, solidBrush);
        ImageVector iv = builder.build();
        cachedIcon = iv;
        return iv;
    }
}
