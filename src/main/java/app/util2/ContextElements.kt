package app.util2

/** Schlüsselabfragen eines [m5.f_2]-Kontextelements. */
object ContextElements {
    /**
     * Liefert das Element zu [key]; bei einem [O6.y_2]-Schlüssel nur, wenn dieser das Element
     * selbst oder seinen Basisschlüssel trifft und die Umwandlung gelingt.
     */
    fun getElement(element: m5.f_2, key: m5.h): m5.g_2? =
        if (key is O6.y_2<*, *>) {
            val k = element.key
            // The element's key must be the key itself or identical to key.c. A null from key.b
            // counts as no match.
            if (k === key || key.c === k) key.b(element) as m5.g_2? else null
        } else {
            // Other keys match only by identity with m5.e_2.b.
            if (m5.e_2.b === key) element else null
        }

    /** Entfernt das Element, wenn [key] es trifft; sonst bleibt es unverändert. */
    fun minusKey(element: m5.f_2, key: m5.h): m5.i_2 =
        if (key is O6.y_2<*, *>) {
            val k = element.key
            // The element is removed only when key.b accepts it.
            if (k === key || key.c === k) (if (key.b(element) != null) m5.j_2.b else element) else element
        } else {
            if (m5.e_2.b === key) m5.j_2.b else element
        }
}
