package app.security

/** Speicher für den Sync-Token dieses Geräts. */
interface TokenStore {
    /** The stored token, or null when none is stored. */
    fun getSyncToken(): String?

    /** Stores [token]; a blank token removes the stored one. */
    fun setSyncToken(token: String)
}
