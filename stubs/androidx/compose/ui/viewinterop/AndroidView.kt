// Stand-in for Compose UI's AndroidView (androidx.compose.ui.viewinterop) on the stand-in renderer:
// the view is made once by the factory and updated on each composition; nothing is drawn.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    update: (T) -> Unit = {},
) {
    val context = LocalContext.current
    val view = remember { factory(context) }
    update(view)
}
