// Stand-in for the Android composition locals of Compose UI (androidx.compose.ui.platform
// AndroidCompositionLocals_androidKt: LocalConfiguration = a, LocalContext = b, LocalView = f,
// LocalLifecycleOwner). The stand-in host (setContent) provides them from the activity.
@file:JvmName("AndroidCompositionLocals_androidKt")

package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

private fun noLocal(name: String): Nothing = error("CompositionLocal $name not present")

@JvmField
val a: ProvidableCompositionLocal<Configuration> = staticCompositionLocalOf { noLocal("LocalConfiguration") }

@JvmField
val b: ProvidableCompositionLocal<Context> = staticCompositionLocalOf { noLocal("LocalContext") }

@JvmField
val f: ProvidableCompositionLocal<View> = staticCompositionLocalOf { noLocal("LocalView") }

val LocalConfiguration: ProvidableCompositionLocal<Configuration> get() = a
val LocalContext: ProvidableCompositionLocal<Context> get() = b
val LocalView: ProvidableCompositionLocal<View> get() = f
val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner>
    get() = androidx.lifecycle.compose.LocalLifecycleOwner
