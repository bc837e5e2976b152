package app.forms2

import androidx.camera.view.PreviewView
import app.files.CameraController

/**
 * Bindet den [CameraController] an den Lebenszyklus und die Vorschaufläche
 * der [PreviewView], sofern [shouldBind] gesetzt ist.
 */
class CameraPreviewBinder(
    private val controller: CameraController,
    private val lifecycleOwner: androidx.lifecycle.t_2,
    private val previewView: PreviewView,
    private val shouldBind: androidx.compose.runtime.b0_2<Boolean>
) {
    /**
     * Startet die Kamera mit dem Oberflächenanbieter der PreviewView,
     * wenn [shouldBind] true ist.
     */
    suspend fun O6.D_2.bind() {
        // The flag is read once per call. When it is false the call returns without starting the
        // camera, and a later change only takes effect on another call.
        if (shouldBind.value) {
            controller.startCamera(lifecycleOwner, previewView.surfaceProvider)
        }
    }
}
