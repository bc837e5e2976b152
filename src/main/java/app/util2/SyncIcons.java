/*
 * Lazily builds the filled sync vector icon from two closed subpaths and caches it in a static
 * field for later calls.
 */
package app.util2;

import app.colorspace.Colors;
import app.colorspace.SolidBrush;
import app.vector.ImageVector;
import app.vector.ImageVectorBuilder;
import app.vector.PathBuilder;
import app.vector.VectorDefaults;

public abstract class SyncIcons {
    /**
     * Set once by getSyncIcon; a non-null value skips any later build.
     */
    public static ImageVector cachedIcon;

    public static final ImageVector getSyncIcon() {
        ImageVector imageVector = cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Sync", false);
        int defaultBlend = VectorDefaults.defaultBlend;
        SolidBrush solidBrush = new SolidBrush(Colors.defaultFill);
        PathBuilder p = new PathBuilder(0, false);
        // First subpath: from (12, 4) up to (12, 1) and across to (8, 5). The relative (4, 4) step
        // then lands at (12, 9) before the absolute lineTo(12, 6).
        p.moveTo(12.0f, 4.0f);
        p.lineTo(12.0f, 1.0f);
        p.lineTo(8.0f, 5.0f);
        p.lineToRelative(4.0f, 4.0f);
        p.lineTo(12.0f, 6.0f);
        p.curveToRelative(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f);
        p.curveToRelative(0.0f, 1.01f, -0.25f, 1.97f, -0.7f, 2.8f);
        p.lineToRelative(1.46f, 1.46f);
        p.curveTo(19.54f, 15.03f, 20.0f, 13.57f, 20.0f, 12.0f);
        p.curveToRelative(0.0f, -4.42f, -3.58f, -8.0f, -8.0f, -8.0f);
        p.close();
        // The second subpath starts fresh at absolute (12, 18). Both subpaths are added as one
        // path with the same brush.
        p.moveTo(12.0f, 18.0f);
        p.curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f);
        p.curveToRelative(0.0f, -1.01f, 0.25f, -1.97f, 0.7f, -2.8f);
        p.lineTo(5.24f, 7.74f);
        p.curveTo(4.46f, 8.97f, 4.0f, 10.43f, 4.0f, 12.0f);
        p.curveToRelative(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f);
        // verticalLineToRelative moves only along y, by +3 from the end point of the previous
        // curve.
        p.verticalLineToRelative(3.0f);
        p.lineToRelative(4.0f, -4.0f);
        p.lineToRelative(-4.0f, -4.0f);
        p.verticalLineToRelative(3.0f);
        p.close();
        ImageVectorBuilder.addPath(builder, p.nodes, solidBrush);
        ImageVector iv = builder.build();
        cachedIcon = iv;
        return iv;
    }
}
