/*
 * Decodes an image file into a Bitmap on the IO dispatcher, downsampled so neither side exceeds
 * 1600 pixels, and publishes it into a Compose MutableState; a blank path sets the state to null.
 */
package app.forms2

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageLoader(
    private val imageFile: MutableState<Bitmap?>,
    private val path: String,
) {
    suspend fun load() {
        imageFile.value = path.takeIf { it.isNotBlank() }?.let { p ->
                    withContext(Dispatchers.IO) {
                        val bounds = android.graphics.BitmapFactory.Options().apply { inJustDecodeBounds = true }
                        android.graphics.BitmapFactory.decodeFile(p, bounds)
                        val maxSide = 1600
                        var sample = 1
                        // The sample size doubles until both sides fit: 4000x3000 gives 2000x1500
                        // at 2, still too wide, and then 1000x750 at 4.
                        while (bounds.outWidth / sample > maxSide ||
                            bounds.outHeight / sample > maxSide) sample *= 2
                        val opts = android.graphics.BitmapFactory.Options().apply {
                            inSampleSize = sample
                        }
                        android.graphics.BitmapFactory.decodeFile(p, opts)
                    }
                }
    }
}
