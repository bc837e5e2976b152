// Kotlin's FilesKt (kotlin.io) under the shrinker name t5.d_2: h writeBytes, i writeText, f readText,
// c copyTo (overwriting).
package t5;

import java.io.File;
import java.nio.charset.Charset;

public final class d_2 {
    private d_2() {}

    public static void h(File file, byte[] bytes) {
        kotlin.io.FilesKt.writeBytes(file, bytes);
    }

    public static void i(File file, String text, Charset charset) {
        kotlin.io.FilesKt.writeText(file, text, charset);
    }

    public static String f(File file, Charset charset) {
        return kotlin.io.FilesKt.readText(file, charset);
    }

    public static File c(File source, File target) {
        return kotlin.io.FilesKt.copyTo(source, target, true, 8 * 1024);
    }
}
