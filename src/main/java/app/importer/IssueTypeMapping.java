package app.importer;

/**
 * Lookup from IssueKind ordinal to switch case number. A slot stays 0 when its constant is missing
 * at runtime.
 */
public abstract class IssueTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[IssueKind.values().length];
        // Each access fails with NoSuchFieldError if the constant is missing at runtime.
        try {
            IssueKind kind = IssueKind.ERROR;
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            IssueKind kind = IssueKind.ERROR;
            iArr[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
