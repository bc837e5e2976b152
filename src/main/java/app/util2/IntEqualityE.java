package app.util2;

public abstract class IntEqualityE {

    /**
     * Returns {@code true} if its arguments (i.e. integers) are numerically
     * equivalent.
     *
     * @param int1 first argument
     * @param int2 second argument
     * @return if its arguments (i.e. integers) are numerically equivalent
     */
    public static final boolean intsEqual(int int1, int int2) {
        // A plain int comparison of primitives, with no boxing and so no null case.
        return (int1 == int2);
    }

}
