/*
 * Keeps the chosen usage mode in private shared preferences and mirrors it in a state flow for
 * observers. The flow starts from the stored name, and saveChoice writes the preference before it
 * updates the flow.
 */
package app.demo2

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Persistiert die Ersteinrichtungs-Wahl. */
class StartChoiceStore(context: Context) {
    private val preferences = context.getSharedPreferences("erststart", Context.MODE_PRIVATE)

    // Ohne gespeicherte oder bekannte Wahl gilt OFFEN.
    private val choiceState = MutableStateFlow<UsageMode>(
        preferences.getString("wahl", null)
            ?.let { gespeichert -> UsageMode.entries.firstOrNull { it.name == gespeichert } }
            ?: UsageMode.OFFEN
    )

    val choiceFlow = choiceState.asStateFlow()

    fun saveChoice(choice: UsageMode) {
        // apply() writes asynchronously, so the flow can change before the value reaches disk.
        preferences.edit().putString("wahl", choice.name).apply()
        choiceState.value = choice
    }

    companion object
}
