package app.ui.demo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text

/** The labels of the two buttons of the first-start card "Erst mal ausprobieren?". */
object DemoPromptButtons {
    /** Shows the app with the demo data. */
    @JvmField
    val primaryContent: RowScope.() -> Unit = { Text("Demo ansehen") }

    /** Opens the setup wizard. */
    @JvmField
    val secondaryContent: RowScope.() -> Unit = { Text("Einrichten") }
}
