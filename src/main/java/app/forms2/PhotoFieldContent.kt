/*
 * Builds the body of the photo capture dialog: a rounded surface around a column with a title, a
 * camera preview area and cancel/capture buttons. The CameraX controller is attached to a
 * PreviewView, and a permission hint is shown over the preview while the shared permission flag is
 * false. The capture button either requests the camera permission or starts capturePhoto in the
 * given scope, passing onDismiss as its finish callback. The shared isCapturing state, which
 * capturePhoto sets and clears, disables the button while a capture runs.
 */
package app.forms2

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.files.CameraController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * Adds only a full-width surface with 16dp rounded corners around PhotoCaptureContent; every
 * argument is forwarded unchanged and in the same order.
 */
@Composable
fun PhotoCaptureSurface(
    previewController: androidx.camera.view.CameraController,
    hasCameraPermission: MutableState<Boolean>,
    onDismiss: () -> Unit,
    permissionLauncher: ActivityResultLauncher<String>,
    coroutineScope: CoroutineScope,
    photoFileProvider: () -> File,
    photoSaver: CameraController,
    onSaved: (File) -> Unit,
    onFailed: (File) -> Unit,
    isCapturing: MutableState<Boolean>
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.surface
    ) {
        PhotoCaptureContent(
            previewController,
            hasCameraPermission,
            onDismiss,
            permissionLauncher,
            coroutineScope,
            photoFileProvider,
            photoSaver,
            onSaved,
            onFailed,
            isCapturing
        )
    }
}

/**
 * hasCameraPermission and isCapturing are read as MutableState, so a change to either recomposes
 * this content. Nothing here sets hasCameraPermission; this code only launches the permission
 * request.
 */
@Composable
fun PhotoCaptureContent(
    previewController: androidx.camera.view.CameraController,
    hasCameraPermission: MutableState<Boolean>,
    onDismiss: () -> Unit,
    permissionLauncher: ActivityResultLauncher<String>,
    coroutineScope: CoroutineScope,
    photoFileProvider: () -> File,
    photoSaver: CameraController,
    onSaved: (File) -> Unit,
    onFailed: (File) -> Unit,
    isCapturing: MutableState<Boolean>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text("Foto aufnehmen", style = MaterialTheme.typography.titleMedium)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(320.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant),
            contentAlignment = Alignment.Center
        ) {
            // The factory runs once, when the PreviewView is created, and binds the preview
            // controller to it; the enclosing Box fixes the preview height at 320dp.
            AndroidView(
                factory = { context -> PreviewView(context).apply { controller = previewController } },
                modifier = Modifier.fillMaxWidth()
            )
            // Drawn after the AndroidView inside the same Box, the hint lies on top of the
            // preview, centred by contentAlignment.
            if (!hasCameraPermission.value) {
                Text(
                    "F\u00fcr die Aufnahme wird die Berechtigung f\u00fcr die Kamera ben\u00f6tigt.",
                    modifier = Modifier.padding(24.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            OutlinedButton(onClick = onDismiss) {
                Text("Abbrechen")
            }
            Button(
                onClick = {
                    // Without camera permission ask for it first, otherwise take the picture
                    if (!hasCameraPermission.value) {
                        permissionLauncher.launch(Manifest.permission.CAMERA)
                    } else {
                        // The capture runs in the caller's scope, so cancelling that scope stops
                        // it. After a failed capture, onDismiss is called as the finish callback
                        // and closes the dialog.
                        coroutineScope.launch {
                            capturePhoto(photoFileProvider, photoSaver, onSaved, onFailed, onDismiss, isCapturing)
                        }
                    }
                },
                modifier = Modifier.weight(1f),
                enabled = !isCapturing.value
            ) {
                CaptureButtonLabel(isCapturing)
            }
        }
    }
}
