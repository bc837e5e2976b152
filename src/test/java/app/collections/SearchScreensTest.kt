package app.collections

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.Screen

/** Route "wo-finde-ich-was": a search word finds its topic, and the topic opens its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchScreensTest {
    @Test
    fun searchFindsTheTopicAndOpensItsScreen() {
        val opened = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SearchScreens.searchScreen(onOpenDestination = { opened += it }) }
        Screen.settle()
        assertTrue(Screen.dump(), Screen.dump().contains("Einen neuen Auftrag anlegen"))

        // "RESTORE" is a search word (any case) of one topic only.
        Screen.type("Suchen", "RESTORE")
        val screen = Screen.dump()
        assertFalse(screen, screen.contains("Einen neuen Auftrag anlegen"))
        Screen.click("Eine Sicherung zurückholen")
        assertEquals(listOf("backup"), opened)

        // A topic whose screen needs an argument (a photo) is listed but cannot be opened from here.
        Screen.type("Suchen", "pfeil")
        assertTrue(Screen.dump(), Screen.dump().contains("Ein Foto beschriften"))
        assertThrows(IllegalArgumentException::class.java) { Screen.click("Ein Foto beschriften") }
        assertEquals(1, opened.size)
    }
}
