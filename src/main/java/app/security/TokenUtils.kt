/*
 * tokenPrefix keeps at most the first four characters, so "abcdef" gives "abcd". sha256Hex returns
 * the SHA-256 digest of the UTF-8 bytes as 64 lowercase hex characters.
 */
package app.security

import java.security.MessageDigest
import java.security.SecureRandom

object TokenUtils {
    @JvmField
    val random = SecureRandom()

    fun tokenPrefix(token: String): String {
        return if (token.length > 4) token.take(4) else token
    }

    fun sha256Hex(value: String): String {
        val md = MessageDigest.getInstance("SHA-256")
        val bytes = md.digest(value.toByteArray(Charsets.UTF_8))
        return bytes.joinToString(separator = "") { "%02x".format(it) }
    }
}
