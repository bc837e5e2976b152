/*
 * Loads a JPEG or other bitmap file, rotates it upright by its EXIF tag, shrinks it so its longest
 * side fits a limit and writes it as JPEG. Returns null when the source is missing or cannot be
 * decoded.
 */
package app.files

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream

/** Applies the EXIF rotation of an image, scales it down and saves it as JPEG. */
class ImageCompressor {
    fun compressImage(
        sourceFile: File,
        outputFile: File,
        maxSize: Int = 1600,        // limit for the longest side
        quality: Int = 75           // JPEG quality, clamped to 10..100
    ): File? {
        if (!sourceFile.exists()) return null

        // Decoding bounds alone reads only the size, so unreadable files are rejected before a
        // full bitmap is allocated.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(sourceFile.absolutePath, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        val original = BitmapFactory.decodeFile(sourceFile.absolutePath) ?: return null

        // Fix EXIF orientation
        val rotation = try {
            when (ExifInterface(sourceFile.absolutePath)
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
        } catch (t: Throwable) { 0f }
        // Rotating by 90 or 270 swaps width and height, which is why the size limit is measured on
        // the rotated bitmap.
        val source = if (rotation != 0f) {
            Bitmap.createBitmap(original, 0, 0, original.width, original.height,
                Matrix().apply { postRotate(rotation) }, true)
        } else {
            original
        }

        val width = source.width
        val height = source.height
        var newWidth = width
        var newHeight = height
        if (width > 0 && height > 0) {
            val longest = if (width >= height) width else height
            if (longest > maxSize) {
                // Example: 4000x3000 with maxSize 1600 gives ratio 0.4 and 1600x1200; an image
                // within the limit keeps its size.
                val ratio = maxSize.toDouble() / longest.toDouble()
                newWidth = (width * ratio).toInt().coerceAtLeast(1)
                newHeight = (height * ratio).toInt().coerceAtLeast(1)
            }
        } else {
            newWidth = 1
            newHeight = 1
        }

        // Example: a quality of 5 is raised to 10 and 120 is lowered to 100.
        val safeQuality = quality.coerceIn(10, 100)
        outputFile.parentFile?.mkdirs()

        // When no scaling is needed, the rotated or original bitmap is written directly.
        val result = if (newWidth == source.width && newHeight == source.height) {
            source
        } else {
            Bitmap.createBitmap(source, 0, 0, source.width, source.height,
                Matrix().apply {
                    setScale(
                        newWidth.toFloat() / source.width.toFloat(),
                        newHeight.toFloat() / source.height.toFloat()
                    )
                }, true)
        }

        FileOutputStream(outputFile).use { out ->
            result.compress(Bitmap.CompressFormat.JPEG, safeQuality, out)
            out.flush()
        }

        // Only bitmaps created here as copies are recycled; the identity checks skip the cases
        // where scaling or rotation returned the same object.
        if (result !== source) result.recycle()
        if (source !== original) original.recycle()

        return outputFile
    }
}
