/*
 * Holds one shared ImageVector in a public static field, initially null.
 */
package app.util2;

import app.vector.ImageVector;

public abstract class IconHolderS {
    public static ImageVector cachedIcon;
}
