/*
 * XORs each byte the cursor exposes with the key repeated cyclically, segment by segment. The key
 * position carries over between segments.
 */
package app.util2

/** XOR-Chiffre iterativ über die Segmente eines Cursors. */
object XorCipher {
    fun xorBytes(cursor: n7.f_2, key: ByteArray) {
        var keyOffset = 0
        do {
            val data = cursor.q
            var i = cursor.r
            val limit = cursor.A
            if (data != null) {
                while (i < limit) {
                    // keyIndex stays below key.size. For example, with a key of size 3, writing
                    // index 2 sets keyOffset to 3, which wraps to 0 for the next byte.
                    val keyIndex = keyOffset % key.size
                    data[i] = (data[i].toInt() xor key[keyIndex].toInt()).toByte()
                    i++
                    keyOffset = keyIndex + 1
                }
            }
            if (cursor.p == cursor.b!!.c) error("no more bytes")
        } while (cursor.b((if (cursor.p == -1L) 0L else cursor.p + (cursor.A - cursor.r))) != -1)
    }
}
