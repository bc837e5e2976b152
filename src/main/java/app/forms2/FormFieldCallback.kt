/*
 * Adapts a one-argument callback to FormFieldActions. The kind code fixed at construction picks
 * the action, and each call passes the field's id plus the argument cast to the type that kind
 * expects.
 */
package app.forms2

import de.norvoto.pro.core.database.model.FormField
import de.norvoto.pro.core.database.model.TrafficLightValue

class FormFieldCallback(
    private val actions: FormFieldActions,
    private val field: FormField,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> actions.onSign(field.id, p1 as List<*>)
            4 -> actions.onMultiSelectChanged(field.id, p1 as List<*>)
            // Checkbox state is stored as the strings "ja" or "nein", not as a Boolean.
            5 -> actions.onValueChange(field.id, if (p1 as Boolean) "ja" else "nein")
            6 -> {
                val label = p1 as String
                val value = TrafficLightValue.entries.firstOrNull { it.label == label }
                // Store the enum name when the label is known, otherwise the label itself
                actions.onValueChange(field.id, value?.name ?: label)
            }
            else -> actions.onValueChange(field.id, p1 as String)
        }
    }
}
