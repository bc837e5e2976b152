/*
 * Null-tolerant helpers for copying, concatenating, slicing, comparing and hashing primitive
 * arrays. copyBytes, copyShorts and both concat methods return null only when every input is null,
 * and otherwise return a newly allocated array. Most hash methods share one scheme: seed with
 * length plus one, then walk from the last element to the first, multiplying by 257 and XORing in
 * each element. hashShortArrays instead combines per-row hashes by multiply-and-add from 0.
 */
package app.util2;

public abstract class ByteArrays {

    public static byte[] copyBytes(byte[] a) {
        byte[] b = null;
        if (a != null)
            b = (byte[])a.clone();
        return b;
    }

    public static short[] copyShorts(short[] a) {
        short[] b = null;
        if (a != null)
            b = (short[])a.clone();
        return b;
    }

    public static byte[] concatBytes(byte[] a, byte[] b) {
        if (a == null)
            return copyBytes(b);
        if (b == null)
            return copyBytes(a);
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    public static byte[] concatBytes3(byte[] a, byte[] b, byte[] c) {
        if (a == null)
            return concatBytes(b, c);
        if (b == null)
            return concatBytes(a, c);
        if (c == null)
            return concatBytes(a, b);
        byte[] d = new byte[a.length + b.length + c.length];
        System.arraycopy(a, 0, d, 0, a.length);
        System.arraycopy(b, 0, d, a.length, b.length);
        System.arraycopy(c, 0, d, a.length + b.length, c.length);
        return d;
    }

    /**
     * A constant-time equals comparison - does not terminate early if
     * test will fail.
     *
     * @param   a  first array
     * @param   b  second array
     * @return true if arrays equal, false otherwise.
     */
    public static boolean constantTimeEquals(byte[] a, byte[] b) {
        boolean isValid = true;
        if (a != null && b != null) {
            if (a == b)
                return true;
            // The length difference is folded into nonEqual before the loop, so arrays that differ
            // only in length still compare unequal, while the loop covers only the shared prefix.
            int len = a.length < b.length ? a.length : b.length;
            int nonEqual = a.length ^ b.length;

            for (int i = 0; i != len; i++) {
                nonEqual |= (a[i] ^ b[i]);
            }
            for (int i = len; i < b.length; i++) {
                // b[i] ^ ~b[i] is always -1, so extra elements of a longer b keep the loop running
                // and force the unequal result.
                nonEqual |= (b[i] ^ ~b[i]);
            }
            if (nonEqual != 0)
                isValid = false;
        } else {
            // Any null argument, including both null, gives false.
            isValid = false;
        }
        return isValid;
    }

    public static byte[] copyOfRange(int from, int to, byte[] bs) {
        // Throws only when to < from; to == from yields an empty array.
        int newLength = to - from;
        if (newLength < 0){
            StringBuffer sb = new StringBuffer(String.valueOf(from));
            sb.append(" > ");
            sb.append(to);
            throw new IllegalArgumentException(sb.toString());
        }
        byte[] copy = new byte[newLength];

        // When to runs past the end of bs, only the available bytes are copied and the rest stays
        // zero. For example, length 5, from 3 and to 8 give 5 bytes whose last three are 0.
        System.arraycopy(bs, from, copy, 0,
                Math.min(bs.length - from, newLength));

        return copy;
    }

    // Hashes the first count elements of the array.
    public static int hashIntsSeeded(int count, int[] a) {
        if (a == null)
            return 0;
        // The hash is seeded from count rather than a.length, and count must not exceed a.length;
        // count 0 returns 1.
        int hc = count + 1;
        while (--count >= 0)
            hc = 0x101 * hc ^ a[count];
        return hc;
    }

    public static int hashBytes(byte[] a) {
        if (a == null)
            return 0;
        // For example, {2} gives 257*2 ^ 2 = 512, and an empty array gives 1.
        int hc = 1 + a.length;
        int len = a.length;
        while (--len >= 0)
            hc = 0x101 * hc ^ a[len];
        return hc;
    }

    public static int hashInts(int[] a) {
        if (a == null)
            return 0;
        int hc = 1 + a.length;
        int len = a.length;
        while (--len >= 0)
            hc = 0x101 * hc ^ a[len];
        return hc;
    }

    // Hashes the first count elements of the array.
    public static int hashLongs(long[] a, int count) {
        if (a == null)
            return 0;
        int hc = count + 1;
        while (--count >= 0) {
            long value = a[count];
            // Each long contributes its low 32 bits and then its high 32 bits as two separate
            // mixing steps.
            hc = 0x101 * hc ^ ((int)value);
            hc = 0x101 * hc ^ ((int)(value >>> 32));
        }
        return hc;
    }

    public static int hashShorts(short[] a) {
        if (a == null)
            return 0;
        int hc = 1 + a.length;
        int len = a.length;
        while (--len >= 0)
            hc = 0x101 * hc ^ a[len] & 255;
        return hc;
    }

    public static int hashShortArrays(short[][] i) {
        // Null rows contribute 0 through hashShorts, but a null outer array throws
        // NullPointerException.
        int hc = 0;
        for (int k = 0; k != i.length; k++) {
            hc = 0x101 * hc + hashShorts(i[k]);
        }
        return hc;
    }

}
