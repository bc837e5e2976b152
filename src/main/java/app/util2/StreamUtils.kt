/*
 * Copies an input stream into an output stream through a caller-sized buffer and returns the byte
 * count. readAllBytes builds on this with 8192-byte chunks.
 */
package app.util2

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlin.math.max

/** Schmale Strom-Hilfen. */
object StreamUtils {

    fun copy(input: InputStream, output: OutputStream, bufferSize: Int): Long {
        val buffer = ByteArray(bufferSize)
        var total = 0L
        var read = input.read(buffer)
        while (read >= 0) {
            output.write(buffer, 0, read)
            total += read
            read = input.read(buffer)
        }
        return total
    }

    fun readAllBytes(input: InputStream): ByteArray {
        // available() only sizes the initial buffer; the stream is still read until -1.
        val out = ByteArrayOutputStream(max(8192, input.available()))
        copy(input, out, 8192)
        return out.toByteArray()
    }
}
