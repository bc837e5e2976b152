package de.norvoto.pro.core.provisioning

import app.provisioning.ImportError
import app.provisioning.ImportException
import app.security.PinHasher
import java.security.SecureRandom
import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Dateiformat .fsconfig: magic (5 Bytes), Version 1 (Byte 5), PBKDF2-Iterationen big-endian
 * (Bytes 6..9), Salt (16 Bytes ab 10), Nonce (12 Bytes ab 26), ab 38 der mit AES-256-GCM
 * verschlüsselte JSON-Text des [ProvisioningPayload]. Der Schlüssel wird aus der PIN abgeleitet.
 */
object ProvisioningFileCodec {
    val magic: ByteArray = "FSCFG".toByteArray(Charsets.US_ASCII)

    val random = SecureRandom()

    val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    private const val FORMAT_VERSION = 1
    private const val HEADER_SIZE = 38

    /** PBKDF2-HMAC-SHA256 of the PIN, 256 bits, as an AES key. */
    fun deriveKey(pin: String, salt: ByteArray, iterations: Int): SecretKey =
        SecretKeySpec(PinHasher.deriveKey(pin, salt, iterations), "AES")

    /** A PIN needs at least 4 digits and nothing else. */
    fun validatePin(pin: String) {
        if (pin.length < 4 || !pin.all { it.isDigit() }) {
            throw ImportException(ImportError.INVALID_PIN, "Die PIN muss aus mindestens 4 Ziffern bestehen.", null)
        }
    }

    /** True when [bytes] start with the magic of a configuration file. */
    fun hasConfigHeader(bytes: ByteArray): Boolean =
        bytes.size > magic.size && magic.indices.all { bytes[it] == magic[it] }

    /** Decrypts and reads a configuration file; failures are [ImportException]s with their [ImportError]. */
    fun readPayload(pin: String, bytes: ByteArray): ProvisioningPayload {
        validatePin(pin)
        if (bytes.size <= HEADER_SIZE || !hasConfigHeader(bytes)) {
            throw ImportException(ImportError.CORRUPT_FILE, "Die Datei ist keine Konfigurationsdatei.", null)
        }
        val version = bytes[5].toInt() and 0xFF
        if (version > FORMAT_VERSION) {
            throw ImportException(ImportError.NEWER_VERSION, "Die Datei hat das Format $version.", null)
        }
        val iterations = (6..9).fold(0) { acc, i -> (acc shl 8) or (bytes[i].toInt() and 0xFF) }
        if (version < 1 || iterations !in 1..10_000_000) {
            throw ImportException(ImportError.CORRUPT_FILE, "Der Kopf der Datei ist beschädigt.", null)
        }
        val salt = bytes.copyOfRange(10, 26)
        val nonce = bytes.copyOfRange(26, HEADER_SIZE)
        val plain = try {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, deriveKey(pin, salt, iterations), GCMParameterSpec(128, nonce))
            cipher.doFinal(bytes, HEADER_SIZE, bytes.size - HEADER_SIZE)
        } catch (e: AEADBadTagException) {
            // A wrong PIN and a changed file both fail the GCM tag check.
            throw ImportException(ImportError.WRONG_PIN, "Die Datei ließ sich mit dieser PIN nicht entschlüsseln.", e)
        }
        return try {
            json.decodeFromString(ProvisioningPayload.serializer(), plain.toString(Charsets.UTF_8))
        } catch (e: SerializationException) {
            throw ImportException(ImportError.CORRUPT_FILE, "Der Inhalt der Datei ist beschädigt.", e)
        } catch (e: IllegalArgumentException) {
            throw ImportException(ImportError.CORRUPT_FILE, "Der Inhalt der Datei ist beschädigt.", e)
        }
    }
}
