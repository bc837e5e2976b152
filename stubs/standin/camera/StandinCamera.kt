// Stand-in for the device's camera and barcode reader (CameraX and ML Kit are not served): a
// photo is a plain JPEG image written where the code asks, a video a short file, and a scanned
// code is the one the run sets in [StandinCamera.nextCode].
package standin.camera

import android.graphics.Bitmap
import android.graphics.Color
import java.io.File

object StandinCamera {
    /** When true, the next capture fails as a camera error would. */
    @JvmStatic var failNext: Boolean = false

    /** The code the barcode reader sees next; null while nothing is in front of the camera. */
    @JvmStatic var nextCode: String? = null

    /** Size of the pictures taken. */
    @JvmStatic var photoWidth: Int = 640
    @JvmStatic var photoHeight: Int = 480

    /** Takes a photo into [file]; false when the capture fails. */
    @JvmStatic
    fun writePhoto(file: File): Boolean {
        if (failNext) { failNext = false; return false }
        file.parentFile?.mkdirs()
        val bitmap = Bitmap.createBitmap(photoWidth, photoHeight, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.rgb(90, 140, 200))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        bitmap.recycle()
        return true
    }

    /** Records a short video into [file]; false when the recording fails. */
    @JvmStatic
    fun writeVideo(file: File): Boolean {
        if (failNext) { failNext = false; return false }
        file.parentFile?.mkdirs()
        file.writeBytes(ByteArray(4096) { (it % 251).toByte() })
        return true
    }

    /** Hands out the code in front of the reader once. */
    @JvmStatic
    fun scanCode(): String? = nextCode.also { nextCode = null }
}
