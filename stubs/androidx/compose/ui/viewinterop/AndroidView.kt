// Stand-in for androidx.compose.ui.viewinterop of Compose UI: an Android view inside the UI. The
// stand-in builds the view once a pass with the current context and runs update on it.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) {
    val context = androidx.compose.ui.platform.LocalContext.current
    update(androidx.compose.runtime.remember { factory(context) })
}
