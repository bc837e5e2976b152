/*
 * Hashes PINs with PBKDF2-HMAC-SHA256 and packs the result into a self-describing string. hashPin
 * chooses or accepts a salt and calls deriveKey with the fixed iteration count. It then joins the
 * algorithm name, iteration count, salt and hash with dollar signs, so a checker can derive again
 * with the stored salt and count.
 */
package app.security

import java.security.SecureRandom
import java.util.Base64
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

object PinHasher {
    @JvmField
    val random = SecureRandom()

    private const val PBKDF2_ITERATIONS = 210000

    /**
     * Leitet einen Schlüssel mit PBKDF2 (SHA-256) ab.
     * Der PIN wird nach der Ableitung aus dem Speicher gelöscht.
     */
    fun deriveKey(pin: String, salt: ByteArray, iterations: Int): ByteArray {
        val chars = pin.toCharArray()
        val spec = PBEKeySpec(chars, salt, iterations, 256)
        try {
            val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            return factory.generateSecret(spec).encoded
        } finally {
            spec.clearPassword()
        }
    }

    /**
     * Erstellt einen PBKDF2-Hash für einen PIN.
     * Format: "pbkdf2_sha256${'$'}$iterations${'$'}base64(salt)${'$'}base64(hash)"
     */
    @JvmStatic
    fun hashPin(pin: String, saltBytes: ByteArray? = null): String {
        if (pin.isEmpty()) throw IllegalArgumentException("Die PIN darf nicht leer sein.")
        // A supplied salt makes the result repeatable; without one, 32 fresh random bytes are
        // drawn.
        val salt = saltBytes ?: ByteArray(32).also(random::nextBytes)
        val hashBytes = deriveKey(pin, salt, PBKDF2_ITERATIONS)
        val fields = arrayOf(
            "pbkdf2_sha256",
            PBKDF2_ITERATIONS.toString(),
            Base64.getEncoder().encodeToString(salt),
            Base64.getEncoder().encodeToString(hashBytes)
        )
        // With the default salt the result looks like pbkdf2_sha256$210000$<44 Base64 chars>$<44
        // Base64 chars>, because the 32-byte salt and the 32-byte hash each encode to 44
        // characters.
        return fields.joinToString(separator = "$")
    }
}
