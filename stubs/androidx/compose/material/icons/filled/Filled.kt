// Stand-in for androidx.compose.material.icons.filled of Compose Material icons (only the icons the code uses).
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.icon
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Each icon is a cached value keyed by its name alone, without the library's vector path data.
 */
val Icons.Filled.ArrowDownward: ImageVector get() = icon("Filled.ArrowDownward")
val Icons.Filled.ArrowForward: ImageVector get() = icon("Filled.ArrowForward")
val Icons.Filled.Call: ImageVector get() = icon("Filled.Call")
val Icons.Filled.Close: ImageVector get() = icon("Filled.Close")
val Icons.Filled.CloudDone: ImageVector get() = icon("Filled.CloudDone")
val Icons.Filled.CloudOff: ImageVector get() = icon("Filled.CloudOff")
val Icons.Filled.Directions: ImageVector get() = icon("Filled.Directions")
val Icons.Filled.ErrorOutline: ImageVector get() = icon("Filled.ErrorOutline")
val Icons.Filled.Lock: ImageVector get() = icon("Filled.Lock")
val Icons.Filled.PhotoCamera: ImageVector get() = icon("Filled.PhotoCamera")
val Icons.Filled.PlayArrow: ImageVector get() = icon("Filled.PlayArrow")
val Icons.Filled.Refresh: ImageVector get() = icon("Filled.Refresh")
val Icons.Filled.Videocam: ImageVector get() = icon("Filled.Videocam")
val Icons.Filled.Warning: ImageVector get() = icon("Filled.Warning")
