/*
 * Shows a full-screen barcode scanner that requests camera access when needed. The permission flag
 * starts from a live check and is updated by the launcher's result, which recomposes
 * ScannerContent. The most recent code is kept in local state that ScannerContent both reads and
 * writes. ScannerScreen adapts positional callback arguments to BarcodeScannerScreen.
 */
package app.util2

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

@Composable
fun BarcodeScannerScreen(
    onCodeDetected: (String) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The check runs only at first composition; after that, only the launcher callback changes
    // this flag.
    var hasCameraPermission by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        )
    }
    // This starts as an empty string and changes only through the setter passed to ScannerContent.
    var lastCode by remember { mutableStateOf("") }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        hasCameraPermission = granted
    }
    // Ask for the camera once when the screen opens without permission
    LaunchedEffect(Unit) {
        if (!hasCameraPermission) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = { ScannerTopBar(onClose) },
    ) { padding ->
        ScannerContent(padding, hasCameraPermission, lastCode, { lastCode = it }, onCodeDetected)
    }
}

/** [BarcodeScannerScreen] in the compiled form (composer, changed) ComposableLambda calls. */
fun ScannerScreen(onCodeDetected: v5.k_2, onClose: v5.a_2, modifier: x0.q_2?, composer: androidx.compose.runtime.n_2?, changed: Int) =
    BarcodeScannerScreen({ onCodeDetected(it) }, { onClose() }, modifier ?: Modifier)
