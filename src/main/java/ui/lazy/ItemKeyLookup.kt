package ui.lazy

// Greift auf den Eintrag am Index zu und liefert immer null.
class ItemKeyLookup(private val items: List<Any?>, private val kind: Int) : (Int) -> Any? {
    /**
     * An index outside items still throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = when (kind) {
        0 -> {
            items[index]
            null
        }

        else -> {
            items[index]
            null
        }
    }
}
