/*
 * Fills one table, sized to StatsPeriod's constant count, that maps ordinals 0 through 5 to case
 * numbers 1 through 6, each one more than its ordinal.
 */
package app.statistics;

public abstract class PeriodSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    // Indexed by enum ordinal.
    static {
        int[] mapping = new int[StatsPeriod.values().length];
        // Each write sits in its own try, so a NoSuchFieldError from the constant reference skips
        // only that slot and leaves it 0, while the others are still filled.
        try {
            StatsPeriod period = StatsPeriod.THIS_MONTH;
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            StatsPeriod period = StatsPeriod.THIS_MONTH;
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            StatsPeriod period = StatsPeriod.THIS_MONTH;
            mapping[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            StatsPeriod period = StatsPeriod.THIS_MONTH;
            mapping[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            StatsPeriod period = StatsPeriod.THIS_MONTH;
            mapping[4] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            StatsPeriod period = StatsPeriod.THIS_MONTH;
            mapping[5] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
