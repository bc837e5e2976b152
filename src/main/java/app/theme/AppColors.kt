package app.theme

import androidx.compose.ui.graphics.Color

/** Fixed colours of the camera screen and the signature pad. */
object AppColors {
    val CameraBackground = Color(0xFF000000)
    val OnCameraBackground = Color(0xFFFFFFFF)
    val SignatureBackground = Color(0xFFFFFFFF)
    val SignatureInk = Color(0xFF000000)
}
