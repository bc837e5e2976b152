package app.components

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDone
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/** Shows whether the device has a network connection right now. */
@Composable
fun ConnectivityIndicator(color: Color) {
    val context = LocalContext.current
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    val online = manager?.activeNetwork != null
    Icon(
        if (online) Icons.Filled.CloudDone else Icons.Filled.CloudOff,
        contentDescription = if (online) "Online" else "Offline",
        tint = color,
    )
}

/** Marks that captured media are kept on the device until the next synchronisation. */
@Composable
fun SyncIndicator(color: Color) {
    Icon(Icons.Filled.CloudDone, contentDescription = "Synchronisierung", tint = color)
}
