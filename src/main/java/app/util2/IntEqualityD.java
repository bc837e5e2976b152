package app.util2;

public abstract class IntEqualityD {

    /**
     * Returns {@code true} if its arguments (i.e. integers) are numerically
     * equivalent.
     * @param a first argument
     * @param b second argument
     * @return if its arguments (i.e. integers) are numerically equivalent
     */
    public static final boolean intsEqual(int a, int b) {
        // A plain int comparison, with no boxing and so no null case.
        return (a == b);
    }

}
