// Stand-in for androidx.compose.material.icons.filled of Compose Material icons: the bottom bar's
// icons (kept by name only, as in Filled.kt).
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.icon
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Filled.Home: ImageVector get() = icon("Filled.Home")
val Icons.Filled.List: ImageVector get() = icon("Filled.List")
val Icons.Filled.Timer: ImageVector get() = icon("Filled.Timer")
val Icons.Filled.Description: ImageVector get() = icon("Filled.Description")
val Icons.Filled.MoreHoriz: ImageVector get() = icon("Filled.MoreHoriz")
