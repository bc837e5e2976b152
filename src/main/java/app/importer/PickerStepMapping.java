/*
 * Static table for switching over PickerStep, with one slot per current PickerStep constant. Slots
 * 0 to 3 receive the values 1 to 4, and any slots beyond them stay 0.
 */
package app.importer;

public abstract class PickerStepMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[PickerStep.values().length];
        // Each access fails with NoSuchFieldError if the constant is missing at runtime.
        try {
            PickerStep step = PickerStep.PICK_FILE;
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            PickerStep step = PickerStep.PICK_FILE;
            iArr[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            PickerStep step = PickerStep.PICK_FILE;
            iArr[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            PickerStep step = PickerStep.PICK_FILE;
            iArr[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
