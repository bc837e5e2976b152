/*
 * Builds two lookup tables from enum ordinals to small case numbers, one sized to StatsPeriod and
 * one to PeriodUnit. Slots that are never written stay 0.
 */
package app.statistics;

public abstract class MonthSwitchMap {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    // Arrays are indexed by enum ordinal.
    static {
        int[] periodMapping = new int[StatsPeriod.values().length];
        // Touching the enum constant inside try means a constant missing at run time throws
        // NoSuchFieldError, which is swallowed, so that slot just stays 0.
        try {
            StatsPeriod period = StatsPeriod.THIS_MONTH;
            periodMapping[5] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = periodMapping;
        int[] unitMapping = new int[PeriodUnit.values().length];
        try {
            PeriodUnit unit = PeriodUnit.MONTH;
            unitMapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PeriodUnit unit = PeriodUnit.MONTH;
            unitMapping[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PeriodUnit unit = PeriodUnit.MONTH;
            unitMapping[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$1 = unitMapping;
    }
}
