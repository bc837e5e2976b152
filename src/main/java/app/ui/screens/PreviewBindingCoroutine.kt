/*
 * Binds the camera to a lifecycle and preview surface when called, but only while the enabled
 * state is true.
 */
package app.ui.screens

import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.files.CameraController

class PreviewBindingCoroutine(
    private val controller: CameraController,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
    private val enabledState: MutableState<Boolean>
) {
    suspend fun run() {
        // When disabled, nothing is started and the camera stays unbound.
        if (enabledState.value) {
            controller.startCamera(lifecycleOwner = lifecycleOwner, surfaceProvider = previewView.surfaceProvider)
        }
    }
}
