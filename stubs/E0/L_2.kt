// Compose ui's RectHelper_android (renamed L_2 in package E0): z = toAndroidRect (the stand-in's
// Compose Rect is android.graphics.RectF).
package E0

import android.graphics.Rect
import android.graphics.RectF

object L_2 {
    fun z(rect: RectF): Rect = Rect(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
}
