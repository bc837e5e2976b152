/*
 * Packs 32- and 64-bit integers into byte arrays at a caller-given offset, and unpacks them, in
 * big-endian (most significant byte first) or little-endian order. The long methods split the
 * value into two ints and reuse the int methods, so each call touches 8 consecutive bytes from
 * offset. The int methods touch 4. A short array throws ArrayIndexOutOfBoundsException. Argument
 * order differs: the int writers take the value first, while writeLongBigEndian and all readers
 * take the offset first.
 */
package app.util2;

public abstract class BigEndianCodec {

    public static void writeLongBigEndian(int offset, long value, byte[] bytes) {
        // The high 32 bits go to offset..offset+3 and the low 32 bits to offset+4..offset+7, so
        // 0x0102030405060708L becomes bytes 01 02 03 04 05 06 07 08.
        writeIntBigEndian((int)(value >>> 32), offset, bytes);
        writeIntBigEndian((int)(value & 0xffffffffL), offset + 4, bytes);
    }

    public static void writeIntBigEndian(int value, int offset, byte[] bytes) {
        bytes[offset] = (byte)(value >>> 24);
        bytes[offset+1] = (byte)(value >>> 16);
        bytes[offset+2] = (byte)(value >>> 8);
        bytes[offset+3] = (byte)value;
    }

    public static void writeIntLittleEndian(int value, int offset, byte[] bytes) {
        bytes[offset] = (byte)value;
        bytes[offset+1] = (byte)(value >>> 8);
        bytes[offset+2] = (byte)(value >>> 16);
        bytes[offset+3] = (byte)(value >>> 24);
    }

    public static int readIntBigEndian(int offset, byte[] bytes) {
        // The top byte needs no mask because its sign extension is shifted out past bit 31. The
        // lower three do: an unmasked 0xFF at offset+1 would give -1 << 16 and set every bit of
        // the top byte.
        int v0 = bytes[offset] << 24;
        int v1 = (bytes[offset + 1] & 0xff) << 16;
        int v2 = (bytes[offset + 2] & 0xff) << 8;
        int v3 = bytes[offset + 3] & 0xff;
        return v0 | v1 | v2 | v3;
    }

    public static long readLongBigEndian(int offset, byte[] bytes) {
        int high = readIntBigEndian(offset, bytes);
        int low = readIntBigEndian(offset + 4, bytes);
        // Masking both halves with 0xffffffffL stops a negative low int from sign-extending over
        // the high 32 bits.
        return (low & 0xffffffffL) | ((high & 0xffffffffL) << 32);
    }

    public static int readIntLittleEndian(int offset, byte[] bytes) {
        int v0 = bytes[offset] & 0xff;
        int v1 = (bytes[offset + 1] & 0xff) << 8;
        int v2 = (bytes[offset + 2] & 0xff) << 16;
        int v3 = bytes[offset + 3] << 24;
        return v0 | v1 | v2 | v3;
    }

    public static long readLongLittleEndian(int offset, byte[] bytes)
    {
        int low = readIntLittleEndian(offset, bytes);
        int high = readIntLittleEndian(offset + 4, bytes);
        return (low & 0xffffffffL) | ((high & 0xffffffffL) << 32);
    }

    /**
     * Read the given number of little-endian integers from the given byte
     * array, starting at the index 0, and write the integers to <code>a</code>.
     * @param bytes source bytes
     * @param a integer vector to read into
     * @param a_len number of integers
     */
    public static void readInts(byte[] bytes, int[] a, int a_len) {
        // Reads consecutive 4-byte groups, so bytes must hold at least 4 * a_len bytes and a at
        // least a_len slots.
        int offset = 0;
        for (int i = 0; i < a_len; i++) {
            a[i] = readIntLittleEndian(offset, bytes);
            offset += 4;
        }
    }

}
