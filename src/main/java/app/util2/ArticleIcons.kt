package app.util2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.ui.graphics.vector.ImageVector

// The icons of the article buttons, under the names the compiled button contents use.

/** The document icon of the "Excel-Import" button. */
object DocumentFactory {
    @JvmStatic
    val documentIcon: ImageVector get() = Icons.Filled.Description
}

/** The camera icon of the "Code scannen" button. */
object ScanIcons {
    @JvmStatic
    val scanIcon: ImageVector get() = Icons.Filled.PhotoCamera
}
