// Stand-in for androidx.compose.material.icons.outlined of Compose Material icons (only the icons the code uses).
package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.icon
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icons here hold only their name, not the library's path data.
 */
val Icons.Outlined.Delete: ImageVector get() = icon("Outlined.Delete")
val Icons.Outlined.Description: ImageVector get() = icon("Outlined.Description")
val Icons.Outlined.Info: ImageVector get() = icon("Outlined.Info")
val Icons.Outlined.PendingActions: ImageVector get() = icon("Outlined.PendingActions")
val Icons.Outlined.PlayArrow: ImageVector get() = icon("Outlined.PlayArrow")
val Icons.Outlined.TaskAlt: ImageVector get() = icon("Outlined.TaskAlt")
