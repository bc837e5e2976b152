package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import app.touch.GestureOwner

class TapGestureListener(private val owner: GestureOwner) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        // Die Position des Doppeltipps wird gelesen, aber nicht weiter ausgewertet.
        e.x
        e.y
        // Returning true marks the double tap as handled, so it is not passed on as unconsumed.
        return true
    }
}
