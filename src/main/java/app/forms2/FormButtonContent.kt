/*
 * Compose pieces for form buttons and a viewer: a camera icon with a capture label, a full-size
 * AndroidView that hosts a view built from a source string, and a plain text label for row
 * buttons.
 */
package app.forms2

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.icons.cameraIcon

@Composable
fun RowScope.FormButtonContent(photoPath: String) {
    Icon(cameraIcon, contentDescription = null)
    // A blank path (empty or only whitespace) gives the first-capture label "Foto aufnehmen"; any
    // other path gives the retake label "Neu aufnehmen".
    Text(
        if (photoPath.isBlank()) {
            "Foto aufnehmen"
        } else {
            "Neu aufnehmen"
        },
        modifier = Modifier.padding(start = 6.dp)
    )
}

@Composable
fun ViewerContent(innerPadding: PaddingValues, source: String) {
    // The factory is remembered without keys, and AndroidView calls it only when it creates the
    // view, so source is read once, at creation.
    val factory = remember { { context: Context -> createContentView(context, source) } }
    AndroidView(
        factory = factory,
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
    )
}

@Composable
fun RowScope.ButtonText(text: String) {
    Text(text)
}
