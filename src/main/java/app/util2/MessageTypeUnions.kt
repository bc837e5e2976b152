package app.util2

import app.channel.ScopeLists

object MessageTypeUnions {
    /** Fasst die Bereiche der Typen zusammen; mehr als ein Bereich wird zusätzlich in [t6.j_2] gehüllt. */
    fun unionOf(message: String, types: Collection<A6.B_2>): t6.n_2 {
        // Collection of the members is left entirely to ScopeLists.collect.
        val members = ScopeLists.collect(types.map(A6.B_2::N))
        val raw = when (members.b) {
            0 -> t6.m_2.b
            1 -> members[0]
            else -> t6.a_2(message, members.toTypedArray())
        }
        // Zero or one member is returned bare. Only the t6.a_2 case is wrapped.
        return if (members.b <= 1) raw else t6.j_2(raw)
    }
}
