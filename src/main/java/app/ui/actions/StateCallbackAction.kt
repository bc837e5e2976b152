package app.ui.actions

import app.format.Formats

/**
 * The positions form's "add article" click: the chosen article name (one of [materials]) and the
 * typed quantity, parsed as a decimal, go to [onSelected] (a blank query is the first article); a
 * name that is not in the list adds nothing. [kind] 5 is that form's.
 */
class StateCallbackAction(
    private val onSelected: Function2<*, *, *>,
    private val query: androidx.compose.runtime.b0_2<Any?>,
    private val materials: List<String>,
    private val quantity: androidx.compose.runtime.b0_2<Any?>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // A blank query stands for the first article, as the field shows it.
        val name = (query.value as String).ifBlank { materials.firstOrNull().orEmpty() }
        if (name in materials) {
            (onSelected as Function2<Any?, Any?, Any?>)(name, Formats.parseDecimal(quantity.value as String))
        }
    }
}
