/*
 * Holds a KeyKind plus a header and a payload byte array, built either by splitting one encoded
 * array or from two separate arrays, and passes false to KeyParameters.
 */
package app.keys;

import app.params.KeyParameters;
import app.util2.ByteArrays;

public final class SplitKey extends KeyParameters {
    public final byte[] header;
    public final byte[] payload;

    // The first 32 bytes form the header, the rest is the payload.
    public SplitKey(KeyKind keyKind, byte[] encoded) {
        super(keyKind, false);
        this.header = ByteArrays.copyOfRange(0, 32, encoded);
        // For a 48-byte input, the payload covers indices 32 through 47, which is 16 bytes.
        this.payload = ByteArrays.copyOfRange(32, encoded.length, encoded);
    }

    public SplitKey(KeyKind keyKind, byte[] header, byte[] payload) {
        super(keyKind, false);
        this.header = ByteArrays.copyBytes(header);
        this.payload = ByteArrays.copyBytes(payload);
    }
}
