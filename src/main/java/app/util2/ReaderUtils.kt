/*
 * Reads a Reader fully into a String, copying 8192-char chunks until read returns -1; the reader
 * is left open.
 */
package app.util2

import java.io.Reader
import java.io.StringWriter

/** Schmale Lese-Hilfen. */
object ReaderUtils {

    fun readText(reader: Reader): String {
        val out = StringWriter()
        val buffer = CharArray(8192)
        var read = reader.read(buffer)
        while (read >= 0) {
            out.write(buffer, 0, read)
            read = reader.read(buffer)
        }
        return out.toString()
    }
}
