/*
 * Shows a full-screen camera capture UI with a live preview, photo and video mode chips, status
 * texts, a caption field for the last attachment, and one capture button. The mode, messages, busy
 * flag and last attachment come from the view model's state flow, while the permission and
 * recording flags are local Compose state. The camera controller and preview view are created once
 * per composition. The controller is bound to the lifecycle once permission is granted and
 * released when the screen leaves composition. For each capture, the view model creates the target
 * file, the controller writes to it, and the result is handed back to the view model.
 */
package app.channel

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.components.ConnectivityIndicator
import app.ui.components.SectionCard
import app.components.SyncIndicator
import app.files.CameraController
import app.theme.AppColors
import app.ui.screens.MediaCaptureViewModel
import de.norvoto.pro.core.database.entity.MediaAttachmentEntity
import de.norvoto.pro.core.database.model.MediaType
import kotlinx.coroutines.launch

@Composable
fun MediaCaptureScreen(
    onClose: () -> Unit,
    viewModel: MediaCaptureViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // Built from the application context and kept across recompositions, so every capture and the
    // final release act on the same instance.
    val cameraController = remember {
        CameraController(context.applicationContext)
    }
    // Remembered so the view handed to AndroidView is the same one the controller binds to;
    // FILL_CENTER fills the area and crops the overflow.
    val previewView = remember {
        PreviewView(context).apply { scaleType = PreviewView.ScaleType.FILL_CENTER }
    }
    // Read once when first composed; after that only the launcher callback changes it.
    var hasPermission by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(cameraController.context, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
        )
    }
    // Drives both the button label and which branch a tap takes.
    var isRecording by remember { mutableStateOf(false) }
    // Because hasPermission is a key of the LaunchedEffect below, a grant here triggers binding
    // the preview.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        hasPermission = granted
    }
    // The Unit key means onDispose runs only when the screen leaves composition, so the controller
    // is released once.
    DisposableEffect(Unit) {
        onDispose {
            cameraController.release()
        }
    }

    // Rebinds the camera preview whenever the permission state changes
    LaunchedEffect(previewView, hasPermission) {
        // When permission is missing the effect does nothing; it runs again as soon as the flag
        // changes.
        if (hasPermission) {
            cameraController.bindToLifecycle(lifecycleOwner, previewView)
        }
    }
    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.CameraBackground)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
            // The title follows the mode held in the view model state, not the local recording
            // flag.
            Text(
                text = if (uiState.mediaType == MediaType.VIDEO) "Video aufnehmen" else "Foto aufnehmen",
                color = AppColors.OnCameraBackground,
                style = MaterialTheme.typography.titleMedium
            )
            ConnectivityIndicator(color = AppColors.OnCameraBackground)
            SyncIndicator(color = AppColors.OnCameraBackground)
        }
        // weight(1f) gives the preview all the height left over by the top row and the bottom
        // panel.
        Box(
            modifier = Modifier.fillMaxWidth().weight(1f)
        ) {
            // The factory returns the remembered view instead of creating one, so recomposition
            // never swaps out the bound preview.
            AndroidView(
                factory = { previewView },
                modifier = Modifier.fillMaxSize()
            )
            // Drawn over the empty preview while permission is missing.
            if (!hasPermission) {
                Text(
                    text = "F\u00fcr die Aufnahme wird die Berechtigung f\u00fcr die Kamera ben\u00f6tigt.",
                    modifier = Modifier.padding(24.dp),
                    color = AppColors.OnCameraBackground,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                FilterChip(
                    selected = uiState.mediaType == MediaType.PHOTO,
                    onClick = { viewModel.selectMediaType(MediaType.PHOTO) },
                    label = { Text(text = "Foto") },
                    leadingIcon = { Icon(Icons.Filled.PhotoCamera, contentDescription = null) }
                )
                FilterChip(
                    selected = uiState.mediaType == MediaType.VIDEO,
                    onClick = { viewModel.selectMediaType(MediaType.VIDEO) },
                    label = { Text(text = "Video") },
                    leadingIcon = { Icon(Icons.Filled.Videocam, contentDescription = null) }
                )
            }
            if (!uiState.message.isBlank()) {
                Text(
                    text = uiState.message,
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // The warning is spliced into the sentence as a size; a value such as "25 MB" reads as
            // "Das Video ist 25 MB groß".
            if (!uiState.warning.isBlank()) {
                Text(
                    text = "Hinweis: Das Video ist " + uiState.warning +
                        " gro\u00df. Der Versand kann im schwachen Netz lange dauern.",
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // Copied to a local so the null check covers the lambdas that capture it below.
            val lastAttachment: MediaAttachmentEntity? = uiState.lastAttachment
            if (lastAttachment != null) {
                SectionCard(title = "Bildunterschrift") {
                    // The field shows the stored caption, and each edit goes to updateCaption with
                    // the entity captured in this composition.
                    OutlinedTextField(
                        value = lastAttachment.caption.orEmpty(),
                        onValueChange = { viewModel.updateCaption(lastAttachment, it) },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
            // One button handles the permission request, the photo capture, and both starting and
            // stopping a video, and it is disabled while the view model reports busy.
            Button(
                onClick = {
                    if (!hasPermission) {
                        // Without permission a tap only asks for it and captures nothing.
                        permissionLauncher.launch(Manifest.permission.CAMERA)
                    } else {
                        // Runs in the composition's scope, so pending capture work is cancelled
                        // when the screen leaves.
                        scope.launch {
                            when {
                                // A tap while recording stops the capture instead of starting a
                                // new one, whatever mode is selected.
                                isRecording -> {
                                    isRecording = false
                                    cameraController.stopRecording()
                                }
                                // The file must exist before takePhoto writes to it, and
                                // onPhotoCaptured receives that same file afterwards.
                                uiState.mediaType == MediaType.PHOTO -> {
                                    val file = viewModel.createMediaFile(MediaType.PHOTO)
                                    cameraController.takePhoto(file)
                                    viewModel.onPhotoCaptured(file)
                                }
                                else -> {
                                    // Set before the call so that, while recordVideo is still
                                    // running, the label changes and the next tap reaches the stop
                                    // branch.
                                    isRecording = true
                                    viewModel.onVideoCaptured(cameraController.recordVideo(viewModel.createMediaFile(MediaType.VIDEO)))
                                    isRecording = false
                                }
                            }
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !uiState.isBusy
            ) {
                Text(
                    text = when {
                        // Recording takes priority over the mode, so a running capture always
                        // shows the stop label.
                        isRecording -> "Aufnahme beenden"
                        uiState.mediaType == MediaType.VIDEO -> "Aufnahme starten"
                        else -> "Ausl\u00f6sen"
                    }
                )
            }
        }
    }
}

/** The compiled form ComposableSwitchLambda (case 3) restarts: onClose, view model, composer, changed. */
@Composable
fun MediaCaptureScreen(onClose: Function0<*>?, viewModel: MediaCaptureViewModel?, composer: androidx.compose.runtime.n_2?, changed: Int) =
    if (viewModel != null) MediaCaptureScreen({ onClose?.invoke() }, viewModel) else MediaCaptureScreen({ onClose?.invoke() })
