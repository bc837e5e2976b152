/*
 * Provides two composable helpers that start system activities and report back through callbacks:
 * speech dictation and the last known location. Each registers its launcher with
 * rememberLauncherForActivityResult during composition. Each returns an object or function that is
 * called later from an event handler, and the result arrives in the launcher's callback.
 */
package app.device

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.speech.RecognizerIntent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import app.speech.DictationRequest

/** Starts the system speech recogniser; the first recognised text goes to the callback. */
class DictationLauncher internal constructor(private val start: () -> Unit) {
    fun launch() = start()
}

@Composable
fun rememberDictation(request: DictationRequest, onResult: (String) -> Unit): DictationLauncher {
    // Keeps only the first recognised text. A cancelled, empty or blank result is dropped, so
    // onResult is not called in those cases.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
            ?.takeIf { it.isNotBlank() }?.let(onResult)
    }
    return DictationLauncher {
        // Uses the free-form language model, with the language and prompt taken from the request.
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, request.language)
            .putExtra(RecognizerIntent.EXTRA_PROMPT, request.prompt)
        // A device without a speech recogniser leaves the text as it is.
        try { launcher.launch(intent) } catch (e: ActivityNotFoundException) { }
    }
}

/**
 * The returned function hands the newest last known position to [onLocation] (null without one);
 * without the location permission it asks for it first.
 */
@Composable
fun rememberLocationRequest(onLocation: (Location?) -> Unit): () -> Unit {
    val context = LocalContext.current
    // Runs after the permission dialog. If permission was granted, the location is read; if it was
    // refused, null is reported.
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        onLocation(if (granted) lastLocation(context) else null)
    }
    return {
        // Only coarse location is checked. With that permission the position is read at once,
        // without any dialog.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            onLocation(lastLocation(context))
        } else {
            permission.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }
}

private fun lastLocation(context: Context): Location? {
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
    // Asks the network, GPS and passive providers in turn. A provider that throws
    // SecurityException or IllegalArgumentException counts as having no fix. The fix with the
    // largest time wins: a network fix at 1000 and a GPS fix at 2000 give the GPS fix. No fixes at
    // all give null.
    return listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER, LocationManager.PASSIVE_PROVIDER)
        .mapNotNull { provider -> try { manager.getLastKnownLocation(provider) } catch (e: SecurityException) { null } catch (e: IllegalArgumentException) { null } }
        .maxByOrNull { it.time }
}
