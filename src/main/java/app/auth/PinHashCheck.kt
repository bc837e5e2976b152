/*
 * Checks a PIN against a stored hash spec: it parses the spec, derives a key with PinHasher from
 * the PIN and the spec's salt and iteration count, and compares that key with the stored bytes.
 */
package app.auth

import app.security.PinHasher

import java.security.MessageDigest
import java.util.Base64

internal class PinHashCheck(pin: String, storedHash: String?) {
    private val pin = pin
    private val storedHash = storedHash

    fun check(): Boolean {
        val spec = storedHash
        if (spec == null || spec.isBlank() || pin.isEmpty()) {
            return false
        }

        val parts = spec.split("$")
        // Exactly four $-separated fields are accepted, with the scheme first; any other count or
        // scheme gives false.
        if (parts.size != 4 || parts[0] != "pbkdf2_sha256") {
            return false
        }

        val iterations = parts[1].toIntOrNull() ?: return false
        // A field that is not valid Base64 makes the decode throw, and runCatching turns that into
        // false.
        val salt = runCatching { Base64.getDecoder().decode(parts[2]) }.getOrNull() ?: return false
        val expected = runCatching { Base64.getDecoder().decode(parts[3]) }.getOrNull() ?: return false
        val actual = PinHasher.deriveKey(
            pin = pin,
            salt = salt,
            iterations = iterations,
        )
        // MessageDigest.isEqual takes time independent of where the arrays differ, and arrays of
        // different length compare false.
        return MessageDigest.isEqual(expected, actual)
    }
}
