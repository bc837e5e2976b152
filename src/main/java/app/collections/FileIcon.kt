package app.collections

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Description
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of a file entry in a list (a backup file). */
val fileIcon: ImageVector get() = Icons.Outlined.Description
