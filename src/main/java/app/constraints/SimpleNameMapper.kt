/*
 * Maps a signature entry to the simple name of its runtime class.
 */
package app.constraints

import app.signature.channel.SignatureEntry

internal object SimpleNameMapper : (SignatureEntry) -> String { override fun invoke(it: SignatureEntry) = it::class.java.simpleName }
