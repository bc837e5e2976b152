// Stand-in for the Compose host (not app code): what ComponentActivity.setContent starts. It runs the
// root content through the stand-in composer into standin.Screen, with the activity's locals, and
// recomposes the whole tree when Screen.recompose() is called (clicks, typing, state writes).
package standin

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.q_2
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.g0_2
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

object Host {
    private var composer: q_2? = null
    private var content: (() -> Unit)? = null

    /** Sets [content] as the activity's screen and composes it once. */
    fun start(activity: ComponentActivity, content: () -> Unit) {
        composer?.dispose()
        // The view tree owners (what ViewTreeViewModelStoreOwner.get(LocalView) finds) need the
        // libraries' R ids, which a build without their generated R classes lacks.
        try {
            activity.initializeViewTreeOwners()
        } catch (e: NoClassDefFoundError) {
        }
        val c = q_2()
        c.rootLocals = mapOf<CompositionLocal<*>, Any?>(
            LocalContext to activity,
            LocalConfiguration to activity.resources.configuration,
            LocalView to activity.window.decorView,
            LocalLifecycleOwner to activity,
            LocalViewModelStoreOwner.local to activity,
            LocalActivityResultRegistryOwner.local to activity,
            LocalOnBackPressedDispatcherOwner.local to activity,
            g0_2.f to Density(activity.resources.displayMetrics.density, activity.resources.configuration.fontScale),
            g0_2.i to f1.e_2(),
            g0_2.l to if (activity.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) LayoutDirection.Rtl else LayoutDirection.Ltr,
        )
        composer = c
        this.content = content
        Screen.recompose = ::pass
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (composer === c) {
                    c.dispose(); composer = null; this@Host.content = null
                }
            }
        })
        pass()
    }

    /** One pass of the composition from the root. */
    fun pass() {
        val c = composer ?: return
        val root = content ?: return
        Screen.beginPass()
        c.compose(root)
    }
}
