/*
 * Treats ints as bit polynomials: floorLog2 gives the highest set bit index (-1 for 0), and
 * remainder uses it to reduce z by p with shifted XOR.
 */
package app.util2;

public abstract class BitMath {

    public static int floorLog2(int x) {
        int r = -1;
        while (x != 0) {
            x >>>= 1;
            r++;
        }
        return r;
    }

    public static int remainder(int z, int p) {
        if (p == 0) {
            System.err.println("Error: to be divided by 0");
            return 0;
        }
        while (floorLog2(z) >= floorLog2(p)) {
            // Each pass cancels z's top bit. For example, z=0b1011 and p=0b11 give 0b0111, then
            // 0b0001, and the call returns 1.
            z ^= p << (floorLog2(z) - floorLog2(p));
        }
        return z;
    }

}
