/*
 * Stores the sync token encrypted under a fixed Keystore alias in its own shared preferences file.
 * A blank token clears the entry instead of being encrypted. A read returns null when the entry is
 * missing, when decryption fails or when the decrypted text is blank.
 */
package app.security

import android.content.Context

class SyncTokenStore(
    private val context: Context,
    private val cipher: KeystoreCipher
) : TokenStore {
    override fun getSyncToken(): String? {
        val prefs = context.getSharedPreferences("fieldservice_pro_sync_token", Context.MODE_PRIVATE)
        val payload = prefs.getString(Keys.SYNC_TOKEN, null) ?: return null
        return cipher.decrypt(payload, Keys.ALIAS)?.takeIf { it.isNotBlank() }
    }

    override fun setSyncToken(token: String) {
        // Blank input never reaches encrypt, which throws on empty text.
        if (token.isBlank()) {
            context.getSharedPreferences("fieldservice_pro_sync_token", Context.MODE_PRIVATE)
                .edit()
                .remove(Keys.SYNC_TOKEN)
                .apply()
            return
        }
        val encrypted = cipher.encrypt(token, Keys.ALIAS)
        context.getSharedPreferences("fieldservice_pro_sync_token", Context.MODE_PRIVATE)
            .edit()
            .putString(Keys.SYNC_TOKEN, encrypted)
            .apply()
    }

    private object Keys {
        const val SYNC_TOKEN = "sync_token"
        const val ALIAS = "fieldservice_pro_sync_key"
    }
}
