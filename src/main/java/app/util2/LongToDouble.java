package app.util2;

public abstract class LongToDouble {

    // Converts the value, read as unsigned, to a double.
    public static final double toDouble(long num) {
        // Splitting the value avoids a signed conversion, so -1 gives about 1.8447E19, not -1.0.
        long high53Bits = num >>> 11;
        long low11Bits = num & 0x7ffL;
        return (double) high53Bits * 2048 + low11Bits;
    }

}
