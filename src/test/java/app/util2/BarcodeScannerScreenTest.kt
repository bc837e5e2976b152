package app.util2

import android.Manifest
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.Screen
import standin.camera.StandinCamera

/** Route "barcode-scanner": the code in front of the (stand-in) camera, or one typed in, is handed back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BarcodeScannerScreenTest {
    @Test
    fun scannedAndTypedCodesAreHandedBack() {
        val app: Application = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val codes = mutableListOf<String>()
        StandinCamera.nextCode = " 4006381333931 "
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { BarcodeScannerScreen(onCodeDetected = { codes += it }, onClose = {}) }
        Screen.settle()
        assertEquals(listOf("4006381333931"), codes)
        Screen.type("Code manuell eingeben", "A-17")
        Screen.click("Code übernehmen")
        assertEquals(listOf("4006381333931", "A-17"), codes)
    }
}
