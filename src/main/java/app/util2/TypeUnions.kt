package app.util2

/** Zusammenfassung mehrerer [t6.n_2]-Bereiche. */
object TypeUnions {
    /**
     * Leere Bereiche fallen weg, verschachtelte [t6.a_2]-Bereiche werden eine Stufe eingeebnet.
     * Kein Bereich ergibt den leeren, genau einer sich selbst, mehrere einen neuen [t6.a_2].
     */
    fun unionOf(debugName: String, list: List<t6.n_2>): t6.n_2 {
        val g = J6.g_2<t6.n_2>()
        for (literal in list) {
            // Only the very instance t6.m_2.b is skipped, since the check is by identity.
            if (literal === t6.m_2.b) continue
            if (literal is t6.a_2) {
                // Only one level is flattened: members of a nested t6.a_2 are added as they are.
                g.addAll(literal.c)
            } else {
                g.add(literal)
            }
        }
        return when (g.b) {
            0 -> t6.m_2.b
            1 -> g[0]
            else -> t6.a_2(debugName, g.toTypedArray())
        }
    }
}
