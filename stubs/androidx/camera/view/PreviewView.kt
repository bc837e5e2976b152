// Stand-in for CameraX view (androidx.camera.view.PreviewView; not served): an empty view that hands
// out a surface provider for the stand-in preview.
package androidx.camera.view

import android.content.Context
import android.widget.FrameLayout
import androidx.camera.core.Preview

class PreviewView(context: Context) : FrameLayout(context) {
    enum class ScaleType { FILL_START, FILL_CENTER, FILL_END, FIT_START, FIT_CENTER, FIT_END }

    var scaleType: ScaleType = ScaleType.FILL_CENTER

    val surfaceProvider: Preview.SurfaceProvider = Preview.SurfaceProvider { }

    /** The controller whose preview the view shows. */
    var controller: CameraController? = null
}
