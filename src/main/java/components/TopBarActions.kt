package components

import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.components.ConnectivityIndicator
import app.components.SyncIndicator

/** The top bar's status actions in compiled form: the network state first, then the sync mark (bit 2 of default: the theme's colour). */
object TopBarActions {
    @JvmStatic
    fun primaryAction(modifier: Modifier?, icon: Any?, color: Long, onClick: Any?, description: String?, composer: n_2?, changed: Int, default: Int) =
        ConnectivityIndicator(if (default and 4 != 0) Color.Unspecified else Color(color))

    @JvmStatic
    fun secondaryAction(modifier: Modifier?, icon: Any?, color: Long, composer: n_2?, changed: Int, default: Int) =
        SyncIndicator(if (default and 4 != 0) Color.Unspecified else Color(color))
}
