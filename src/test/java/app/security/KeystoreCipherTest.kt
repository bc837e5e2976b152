/*
 * Round-trips a secret through KeystoreCipher and checks that the ciphertext differs from the
 * plain text and that only the alias used for encryption can decrypt it.
 */
package app.security

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AndroidKeyStoreProvider

@RunWith(RobolectricTestRunner::class)
class KeystoreCipherTest {
    /**
     * Runs before each test, so that the cipher finds a provider for its keys.
     */
    @Before
    fun installKeystore() = AndroidKeyStoreProvider.install()

    @Test
    fun encryptsAndDecryptsUnderOneAlias() {
        val cipher = KeystoreCipher()
        val payload = cipher.encrypt("geheim123", "fieldservice_pro_smtp_key")
        assertNotEquals("geheim123", payload)
        assertEquals("geheim123", cipher.decrypt(payload, "fieldservice_pro_smtp_key"))
        // Another alias has another key, so the tag check fails and decrypt gives null.
        assertNull(cipher.decrypt(payload, "other_alias"))
    }
}
