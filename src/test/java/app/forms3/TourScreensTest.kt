/*
 * Sets HelpDialog as content twice on one ComponentActivity. First it uses route "backup" and
 * checks its own sentence and tip, and that "Mehr" passes the topic to onOpen. Then it uses an
 * unknown route, which must show the general help text.
 */
package app.forms3

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.Screen

/** The "?" help of a screen: its sentence and tips, the general help for a route without its own, and "Mehr (zum Thema)". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TourScreensTest {
    @Test
    fun helpDialogShowsTheTipsOfTheRoute() {
        // Collects each topic passed to onOpen, so the click on "Mehr" can be checked as exactly
        // one call with "backup-sync".
        val opened = mutableListOf<String>()
        var route = "backup"
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { HelpDialog(route, onDismiss = {}, topic = "backup-sync", onOpen = { opened += it }) }
        Screen.settle()
        var screen = Screen.dump()
        assertTrue(screen, screen.contains("Hier sicherst du deine Daten und holst sie wieder zurück."))
        assertTrue(screen, screen.contains("Vor einer Wiederherstellung wird der aktuelle Stand gesichert."))
        Screen.click("Mehr") // narrow screen (under 400 dp): the short label
        assertEquals(listOf("backup-sync"), opened)

        // The dialog is expected to fall back to the general sentence for this route name, since
        // the route has no help of its own.
        route = "gibt-es-nicht"
        activity.setContent { HelpDialog(route, onDismiss = {}, topic = "app-tour", onOpen = { opened += it }) }
        Screen.settle()
        screen = Screen.dump()
        assertTrue(screen, screen.contains("Auf diesem Bildschirm arbeitest du mit den Daten, die hierher gehören."))
    }
}
