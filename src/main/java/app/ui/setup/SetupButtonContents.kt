package app.ui.setup

import androidx.compose.material3.Text

/** The label of an employee's button in the provisioning form (SetupFormContent): it takes the employee's name and prefix. */
object SetupButtonContents {
    @JvmField val employeeButton = t0.a_2(false, -1203460614, { _: Any?, _: Any?, _: Any? -> Text("Übernehmen") })
}
