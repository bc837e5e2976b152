package standin

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

class DetailModel(handle: SavedStateHandle) : ViewModel() {
    val title = MutableStateFlow("Auftrag " + handle.get<String>("orderId"))
}

/** The stand-in navigation: a route with an argument, its entry-scoped ViewModel, and back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationStandInTest {
    @Test
    fun navigatesWithArgumentAndBack() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val nav = rememberNavController()
            NavHost(nav, "start") {
                composable("start") { _: Any?, _: Any? ->
                    Screen.node("button", { onClick = { nav.navigate("auftrag/42") } }) {
                        Screen.leaf("text") { text = "Öffnen" }
                    }
                }
                composable("auftrag/{orderId}", listOf(navArgument("orderId") { type = NavType.StringType })) { _: Any?, _: Any? ->
                    val model: DetailModel = hiltViewModel()
                    val title = model.title.collectAsState()
                    Screen.leaf("text") { text = title.value }
                }
            }
        }
        Screen.click("Öffnen")
        Screen.settle()
        assertTrue(Screen.dump(), Screen.dump().contains("Auftrag 42"))
        Screen.back()
        assertTrue(Screen.dump(), Screen.dump().contains("Öffnen"))
    }
}
