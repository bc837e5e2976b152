package app.collections

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.ui.graphics.vector.ImageVector

/** The camera icon of the attachment placeholder (photos and other non-video media). */
object CameraIconProvider {
    fun icon(): ImageVector = Icons.Filled.PhotoCamera
}
