// Kotlin's ByteStreamsKt.readBytes (kotlin.io) under the shrinker name H2.Y3.
package H2;

import java.io.InputStream;

public final class Y3 {
    private Y3() {}

    public static byte[] b(InputStream stream) {
        return kotlin.io.ByteStreamsKt.readBytes(stream);
    }
}
