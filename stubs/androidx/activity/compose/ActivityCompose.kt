// Stand-in for activity-compose (androidx.activity.compose: setContent, BackHandler,
// rememberLauncherForActivityResult, LocalActivityResultRegistryOwner, LocalOnBackPressedDispatcherOwner)
// on the stand-in Compose runtime: setContent starts standin.Host; a launcher registers with the
// activity's real ActivityResultRegistry, so it launches real intents (Robolectric records them).
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.remember
import androidx.core.app.ActivityOptionsCompat
import standin.Host
import standin.Screen
import java.util.UUID

/** setContent for idiomatic content. */
fun ComponentActivity.setContent(parent: CompositionContext? = null, content: () -> Unit) = Host.start(this, content)

/** setContent for lowered content (a composable lambda taking composer and changed flags). */
fun ComponentActivity.setContent(parent: CompositionContext? = null, content: Function2<Composer, Int, Unit>) =
    Host.start(this) { content(currentComposer, 0) }

object LocalActivityResultRegistryOwner {
    internal val local = staticCompositionLocalOf<ActivityResultRegistryOwner?> { null }
    val current: ActivityResultRegistryOwner? get() = local.current
}

object LocalOnBackPressedDispatcherOwner {
    internal val local = staticCompositionLocalOf<OnBackPressedDispatcherOwner?> { null }
    val current: OnBackPressedDispatcherOwner? get() = local.current
}

/** BackHandler: while in the composition and enabled, Screen.back() calls [onBack]. */
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val current = rememberUpdatedState(onBack)
    if (enabled) Screen.backHandlers += { current.value() }
}

/**
 * The launcher a composable holds (the lowered code's c.h): registered with the real registry while it
 * is in the composition.
 */
class ManagedActivityResultLauncher<I, O> internal constructor() : c.h(), RememberObserver, app.activity.FileNameCallback {
    internal var launcher: ActivityResultLauncher<I>? = null
    internal lateinit var contract: ActivityResultContract<I, O>
    @Suppress("UNCHECKED_CAST")
    override fun launch(input: Any?, options: ActivityOptionsCompat?) {
        (launcher ?: error("Launcher has not been initialized")).launch(input as I, options)
    }
    override fun unregister() = error("Registration is automatically handled by rememberLauncherForActivityResult")
    @Suppress("UNCHECKED_CAST")
    override fun getContract(): ActivityResultContract<Any?, *> = contract as ActivityResultContract<Any?, *>
    override fun onRemembered() {}
    override fun onForgotten() {
        launcher?.unregister(); launcher = null
    }
    override fun onAbandoned() = onForgotten()
}

fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ManagedActivityResultLauncher<I, O> {
    val currentOnResult = rememberUpdatedState(onResult)
    val key = remember { UUID.randomUUID().toString() }
    val owner = LocalActivityResultRegistryOwner.current
        ?: error("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
    val managed = remember { ManagedActivityResultLauncher<I, O>() }
    managed.contract = contract
    if (managed.launcher == null) {
        managed.launcher = owner.activityResultRegistry.register(key, contract) { currentOnResult.value(it) }
    }
    return managed
}
