package app.util2;

public abstract class IntArrays {
    // Compares every element without stopping at the first mismatch.
    public static boolean arrayEquals(int[] left, int[] right) {
        // Different lengths return false at once. A null array throws NullPointerException.
        if (left.length != right.length) {
            return false;
        }
        boolean res = true;
        for (int i = left.length - 1; i >= 0; i--) {
            res &= left[i] == right[i];
        }
        return res;
    }
}
