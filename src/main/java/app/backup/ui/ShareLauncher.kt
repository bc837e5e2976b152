package app.backup.ui

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.backup.BackupUiState
import app.collections.FileShare
import java.io.File

/** Opens the share sheet for a backup file (through the app's FileProvider). */
class ShareLauncher(private val context: Context, private val launcher: c.h) {
    fun launch(file: File) {
        val mimeType = when (file.extension) {
            "json" -> "application/json"
            "zip" -> "application/zip"
            else -> "application/octet-stream"
        }
        launcher.a(FileShare.createShareIntent(context, file, mimeType, file.name, "Sicherung weitergeben"))
    }
}

/** A share launcher that calls [onDone] when the share sheet returns. */
@Composable
fun rememberShareLauncher(onDone: () -> Unit): ShareLauncher {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { onDone() }
    return remember(launcher) { ShareLauncher(context, launcher) }
}

/** The state with no file waiting to be shared (what a share action sets when it is done). */
fun BackupUiState.withoutPendingShare(): BackupUiState = copy(pendingShareFile = null)
