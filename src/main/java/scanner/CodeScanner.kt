package scanner

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.delay
import standin.camera.StandinCamera

/** The camera's live code reader on the scan screen (the device is a stand-in here). */
object CodeScanner {
    /**
     * Reads codes while shown and hands each code read to [onScanned] (compiled-form call:
     * changed, composer, callback, modifier).
     */
    @JvmStatic
    @Composable
    fun ScannerView(changed: Int, composer: Any?, onScanned: v5.k_2, modifier: x0.q_2?) {
        LaunchedEffect(onScanned) {
            while (true) {
                val code = StandinCamera.scanCode()
                if (!code.isNullOrBlank()) onScanned.invoke(code)
                delay(300)
            }
        }
        Box { Text("Kamera") }
    }
}
