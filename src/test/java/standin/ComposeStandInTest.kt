package standin

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The stand-in composer keeps state across recompositions, and a click or an effect recomposes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposeStandInTest {
    @Test
    fun clickChangesStateAndTheScreenShowsIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            var count by remember { mutableStateOf(0) }
            var loaded by remember { mutableStateOf("lädt") }
            LaunchedEffect(Unit) { loaded = "geladen" }
            Screen.leaf("text") { text = "Zähler: $count" }
            Screen.leaf("text") { text = "Status: $loaded" }
            Screen.node("button", { onClick = { count++ } }) {
                Screen.leaf("text") { text = "Plus" }
            }
        }
        assertTrue(Screen.dump(), Screen.dump().contains("Zähler: 0"))
        Screen.click("Plus")
        Screen.click("Plus")
        assertTrue(Screen.dump(), Screen.dump().contains("Zähler: 2"))
        Screen.settle()
        assertTrue(Screen.dump(), Screen.dump().contains("Status: geladen"))
        assertTrue(Screen.dump(), Screen.dump().contains("Zähler: 2"))
    }
}
