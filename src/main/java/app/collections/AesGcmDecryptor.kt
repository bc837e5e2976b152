/*
 * Decodes a Base64 payload, checks its one-byte format tag, splits off a 12-byte IV and decrypts
 * the rest with AES-GCM using a 128-bit authentication tag.
 */
package app.collections

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Base64
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

object AesGcmDecryptor {
    /**
     * Entschlüsselt einen Base64-String und gibt den Klartext als Byte-Array zurück.
     * Aufbau: 1 Byte Formatversion, 12 Byte IV, danach der Chiffretext.
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
    )
    fun decrypt(key: SecretKey, payload: String): ByteArray {
        val data = Base64.getDecoder().decode(payload)
        // Input of 13 bytes or fewer has no ciphertext at all. This check, a wrong version byte
        // and invalid Base64 in decode all throw IllegalArgumentException.
        require(data.size > 13) {
            "Verschlüsselte Daten sind zu kurz (${data.size} Bytes)."
        }
        require(data[0].toInt() == 1) {
            "Unbekannte Formatversion ${data[0]}."
        }
        val iv = data.copyOfRange(1, 13)
        // Example: a 29-byte payload leaves 16 bytes here, which is only the tag, so decryption
        // returns an empty array.
        val ciphertext = data.copyOfRange(13, data.size)

        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, iv))
        // The tag is checked here, and a wrong key or altered data throws AEADBadTagException,
        // which is a BadPaddingException.
        return cipher.doFinal(ciphertext)
    }
}
