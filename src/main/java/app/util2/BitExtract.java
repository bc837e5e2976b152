package app.util2;

public abstract class BitExtract {

    // Returns the five bits of gx starting at bit gy.
    public static final int extractBits(int gx, int gy) {
        // Java takes gy modulo 32. Example: gx 0b1101100 and gy 2 give 27.
        return (gx >> gy) & 0b11111;
    }

}
