/*
 * Builds a lookup array sized to the number of LazyMode constants and writes 1, 2 and 3 into slots
 * 0 to 2. A NoSuchFieldError is caught for each slot and only leaves that slot at 0.
 */
package app.coroutines.intrinsics;

// Switch table over the ordinals of LazyMode.
public abstract class LazyModeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Slots 0 to 2 are written with no bounds check, so LazyMode needs at least three
        // constants or class initialisation fails.
        int[] mapping = new int[LazyMode.values().length];
        try {
            LazyMode mode = LazyMode.PUBLICATION;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            LazyMode mode = LazyMode.PUBLICATION;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            LazyMode mode = LazyMode.PUBLICATION;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
