/*
 * Hosts AppTextField, AppDropdownField and AppSwitchRow in one column backed by remembered state.
 * A Text below prints all three values, so a single screen dump shows whether each field's
 * callback wrote its input back to its state.
 */
package app.util2

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.Host
import standin.Screen

/** The shared form fields through the Compose stand-in: typing, picking from a menu, toggling. */
@RunWith(RobolectricTestRunner::class)
class AppFieldsTest {
    @Test
    fun fieldsPassTheirInputOn() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Host.start(activity) {
            var name by remember { mutableStateOf("") }
            var role by remember { mutableStateOf("Mitarbeiter") }
            var reminder by remember { mutableStateOf(false) }
            Column {
                // The field shows only what name holds, so the typed text reaches the summary line
                // only through this callback.
                AppTextField("Gerätename", name, { name = it }, supportingText = "Steht in den Belegen.")
                AppDropdownField("Rolle", listOf("Chef", "Mitarbeiter"), role, { role = it })
                AppSwitchRow(label = "An Sicherung erinnern", value = reminder, onToggle = { reminder = it })
                Text("Stand: $name / $role / ${if (reminder) "an" else "aus"}")
            }
        }
        Screen.type("Gerätename", "Tablet 2")
        // Clicking "Ändern" and then "Chef" picks that option from the dropdown.
        Screen.click("Ändern")
        Screen.click("Chef")
        Screen.click("An Sicherung erinnern")
        val screen = Screen.dump()
        // Expected: the typed name, the picked role, and the switch turned on from its initial
        // false.
        assertTrue(screen, screen.contains("Stand: Tablet 2 / Chef / an"))
        assertTrue(screen, screen.contains("Steht in den Belegen."))
    }
}
