package app.util2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.ui.graphics.vector.ImageVector

/** The video icon of the attachment placeholder. */
object DefaultIconHolder {
    fun icon(): ImageVector = Icons.Filled.Videocam
}
