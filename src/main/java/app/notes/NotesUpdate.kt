package app.notes

import de.norvoto.pro.core.database.entity.OrderEntity

/**
 * Sets a text field of an order to [value]; [kind] 5 is the internal notes (the field the order
 * screen's note dictation writes). The text is kept as given.
 */
class NotesUpdate(
    private val value: String,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(entity: Any?): Any? = (entity as OrderEntity).copy(notes = value)
}
