// Kotlin's CloseableKt.closeFinally (kotlin.io) under the shrinker name H2.Z3_2.
package H2;

import java.io.Closeable;

public final class Z3_2 {
    private Z3_2() {}

    public static void a(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
