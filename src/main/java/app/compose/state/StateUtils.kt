package app.compose.state

import androidx.compose.runtime.m_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.q_2

object StateUtils {

    @JvmField
    val EMPTY = EntryArray(0, LongArray(0), arrayOf<Any?>())

    /**
     * Returns the [ScopedLambda] remembered at the current position of [composer], creating it on
     * first use, and stores [block] in it. When a tracked lambda gets a new block in place of an
     * old one, the scopes that read it are invalidated.
     */
    @JvmStatic
    fun rememberKeyed(key: Int, block: j5.f_2, composer: n_2): ScopedLambda {
        val composerImpl = composer as q_2
        var result = composerImpl.L()
        // A new ScopedLambda is created and stored only when the slot holds m_2.a. Otherwise the
        // remembered instance is reused.
        if (result === m_2.a) {
            result = ScopedLambda(true, key, block)
            composerImpl.e0(result)
        }

        val anchor = result as ScopedLambda

        if (anchor.block != block) {
            val hadNoBlock = anchor.block == null
            anchor.block = block
            // Setting the first block invalidates nothing. Only replacing an existing block in a
            // tracked lambda notifies its readers.
            if (!hadNoBlock && anchor.tracked) {
                val scope = anchor.scope
                if (scope != null) {
                    scope.b?.p(scope, null)
                    anchor.scope = null
                }
                val scopes = anchor.scopes
                if (scopes != null) {
                    for (index in 0 until scopes.size) {
                        val item = scopes[index] as q0_2
                        item.b?.p(item, null)
                    }
                    // Notified scopes are forgotten, so the same set is not notified again on the
                    // next block change.
                    scopes.clear()
                }
            }
        }

        return anchor
    }

    // Shifts value into the 3-bit slot selected by seed (ten slots per Int).
    @JvmStatic
    fun shiftBits(value: Int, seed: Int): Int {
        // The shift is seed % 10 * 3 + 1, so bit 0 is never written. For example, seed 12 gives a
        // shift of 7 and turns 1 into 128.
        return value shl (seed % 10 * 3 + 1)
    }

    // A missing or invalid cached scope, or one equal to or anchored like the new one, may be replaced.
    @JvmStatic
    fun canReuse(cachedValue: q0_2?, newPoint: q0_2): Boolean =
        cachedValue == null ||
        when (cachedValue) {
            is q0_2 -> {
                when {
                    // A scope for which b() is false is replaced whatever its anchor.
                    !cachedValue.b() -> true
                    cachedValue == newPoint -> true
                    cachedValue.c == newPoint.c -> true
                    else -> false
                }
            }

            else -> false
        }
}
