/*
 * Decodes a length-prefixed run of big-endian ints from a stream into an f6.a_2 that wraps an int
 * array; any failure propagates unchanged.
 */
package app.collections;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public abstract class IntArrayReader {
    // Reads a count followed by that many ints
    public static f6.a_2 read(InputStream input) {
        try {
            DataInputStream dataInput = new DataInputStream(input);
            B5.g_2 range = new B5.i_2(1, dataInput.readInt(), 1);
            ArrayList arrayList = new ArrayList<>(kotlin.collections.o_2.o(range, 10));
            B5.h it = range.iterator();
            while (it.n) {
                it.a();
                arrayList.add(Integer.valueOf(dataInput.readInt()));
            }
            int[] values = kotlin.collections.m_2.g0(arrayList);
            // The wrapper gets its own array copy. The stream is not closed here.
            int[] copy = Arrays.copyOf(values, values.length);
            return new f6.a_2(copy);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Rethrows the given Throwable as it is through an unchecked cast, so a checked EOFException
     * from a short stream escapes undeclared; the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
