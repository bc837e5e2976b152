/*
 * Renders two SectionComposable sections in a plain activity: the one chosen by 5 shows a
 * DemoUiState's text, the one chosen by 18 shows a dialog for a held entry. Both states are
 * mutable Compose state cast to b0_2, so the test can change them directly, and it calls
 * Screen.settle before each dump.
 */
package app.ui.screens

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import app.demo.DemoUiState
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.Screen

/** The screen sections of SectionComposable: the demo result text and the dismiss button of the time entry dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SectionComposableTest {
    @Test
    fun demoSectionShowsTheErrorElseTheMessageAndTheEntryDialogKeepsTheEntry() {
        // The error is empty and the message is set, so the message is what must show.
        val demo = mutableStateOf(DemoUiState(false, "Die Beispieldaten sind eingespielt.", "", 3, 5)) as b0_2<*>
        val entry = mutableStateOf<Any?>("Eintrag") as b0_2<*>
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            SectionComposable(demo, 5).invoke(currentComposer, 0)
            SectionComposable(entry, 18).invoke(currentComposer, 0)
        }
        Screen.settle()
        var screen = Screen.dump()
        assertTrue(screen, screen.contains("Die Beispieldaten sind eingespielt."))
        @Suppress("UNCHECKED_CAST")
        (demo as b0_2<Any?>).value = DemoUiState(false, "", "Kein Speicherplatz", 0, 0)
        Screen.settle()
        screen = Screen.dump()
        assertTrue(screen, screen.contains("Kein Speicherplatz"))
        Screen.click("Zeit behalten")
        // Dismissing with "Zeit behalten" leaves the entry state at null.
        assertNull(entry.value)
    }
}
