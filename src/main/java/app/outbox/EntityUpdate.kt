/*
 * Wraps one field edit as a function applied to an untyped entity, where kind picks the target
 * type and field; an entity of the wrong type throws ClassCastException at the cast.
 */
package app.outbox

import app.order.OrderDetailUiState
import app.util2.recalculateOrder
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.OutboxEntryEntity
import de.norvoto.pro.core.database.entity.SmtpConfigEntity

/**
 * Eine reine Zustandsänderung als Funktion. `kind` wählt, welches Feld
 * mit `value` belegt wird.
 */
class EntityUpdate(
    private val value: String,
    private val kind: Int,
) : (Any) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(entity: Any): Any = when (kind) {
        0 -> (entity as OutboxEntryEntity).copy(subject = value)
        1 -> (entity as SmtpConfigEntity).copy(username = value.trim())
        2 -> (entity as OutboxEntryEntity).copy(bodyText = value)
        3 -> (entity as OutboxEntryEntity).copy(recipient = value.trim())
        // Removes the position whose uuid equals value and renumbers the rest from zero, e.g. A,
        // B, C with value B gives A at 0 and C at 1, then recalculates the order when one is
        // present.
        4 -> {
            val state = entity as OrderDetailUiState
            val remaining = state.positions
                .filterNot { it.uuid == value }
                .mapIndexed { index, position -> position.copy(sortOrder = index) }
            state.copy(
                positions = remaining,
                order = state.order?.let { recalculateOrder(it, remaining, state.isSmallBusiness) },
            )
        }
        5 -> (entity as OrderEntity).copy(title = value)
        // Appends value to the existing fault text with a space and skips blank parts, so an empty
        // description plus "noise" gives just "noise".
        6 -> {
            val order = entity as OrderEntity
            order.copy(
                faultDescription = listOf(order.faultDescription, value)
                    .filter { it.isNotBlank() }
                    .joinToString(" "),
            )
        }
        7 -> (entity as OrderEntity).copy(faultDescription = value)
        8 -> (entity as OrderEntity).copy(description = value)
        9 -> (entity as OrderEntity).copy(contactPhone = value)
        else -> (entity as OrderEntity).copy(notes = value)
    }

}
