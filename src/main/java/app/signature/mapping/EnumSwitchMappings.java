/*
 * Builds, once at class load, an int array sized from y_2.p(4).length in which ordinals 0 to 3 map
 * to branches 1 to 4.
 */
package app.signature.mapping;

import androidx.camera.camera2.internal.y_2;

/** Maps enum ordinals to the branch numbers used by switch statements. */
public abstract class EnumSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[y_2.p(4).length];
        // Each store has its own try, so a NoSuchFieldError on one entry leaves the others set;
        // unset slots stay 0.
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
