// Stand-in for CameraX lifecycle (androidx.camera.lifecycle.ProcessCameraProvider; not served): binds
// use cases to the stand-in camera device; the future is complete at once.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class ProcessCameraProvider private constructor() {
    private val bound = mutableListOf<UseCase>()

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase): Camera {
        // The lifecycle owner and selector are ignored and nothing is checked; CameraX would open
        // the chosen camera and tie it to the owner's lifecycle.
        bound += useCases
        return Camera::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
    }

    fun unbindAll() = bound.clear()

    companion object {
        private val instance = ProcessCameraProvider()

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = object : ListenableFuture<ProcessCameraProvider> {
            override fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
            override fun cancel(mayInterruptIfRunning: Boolean) = false
            override fun isCancelled() = false
            override fun isDone() = true
            override fun get() = instance
            override fun get(timeout: Long, unit: TimeUnit) = instance
        }
    }
}
