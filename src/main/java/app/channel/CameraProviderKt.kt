/*
 * Returns the future that resolves to CameraX's process-wide camera provider for the given
 * context.
 */
package app.channel

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture

fun getCameraProvider(context: Context): ListenableFuture<ProcessCameraProvider> =
    ProcessCameraProvider.getInstance(context)
