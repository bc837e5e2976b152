/*
 * Encrypts strings with AES-GCM under a 256-bit Android Keystore key, with one key per alias that
 * is created on first use. encrypt builds a versioned Base64 payload. decrypt passes that payload
 * to AesGcmDecryptor with the key for the given alias, so both calls must use the same alias.
 */
package app.security

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import app.collections.AesGcmDecryptor
import java.security.KeyStore
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * Verschlüsselt Geheimnisse lokal mit einem gerätegebundenen
 * Android-Keystore-Schlüssel. Der Verschlüsselungsschlüssel verlässt das Gerät nie.
 *
 * Format: base64(0x01 || iv || ciphertext+tag)
 */
class KeystoreCipher {
    fun encrypt(plainText: String, alias: String): String {
        if (plainText.isEmpty()) throw IllegalArgumentException("Es gibt nichts zu verschlüsseln.")
        val key = getOrCreateKey(alias)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val cipherBytes = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        val iv = cipher.iv
        // The payload layout assumes a 12-byte IV, so any other length throws before a result is
        // returned.
        require(iv.size == 12) { "Erwarteter Initialisierungsvektor mit 12 Bytes, erhalten: ${iv.size}" }
        // For a 5-byte plaintext the array holds 1 version byte, 12 IV bytes and 5 ciphertext
        // bytes plus a 16-byte GCM tag, which makes 34 bytes before Base64.
        val combined = ByteArray(1 + iv.size + cipherBytes.size)
        combined[0] = 1
        System.arraycopy(iv, 0, combined, 1, iv.size)
        System.arraycopy(cipherBytes, 0, combined, 1 + iv.size, cipherBytes.size)
        return Base64.getEncoder().encodeToString(combined)
    }

    /**
     * Any exception from key lookup or from decryption comes back as null.
     */
    fun decrypt(payload: String, alias: String): String? = runCatching {
        val key = getOrCreateKey(alias)
        String(AesGcmDecryptor.decrypt(key, payload), Charsets.UTF_8)
    }.getOrNull()

    private fun getOrCreateKey(alias: String): SecretKey {
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        (keyStore.getEntry(alias, null) as? KeyStore.SecretKeyEntry)?.let { return it.secretKey }
        val spec = KeyGenParameterSpec.Builder(
            alias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        ).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .setRandomizedEncryptionRequired(true)
            .build()
        return KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            .apply { init(spec) }
            .generateKey()
    }
}
