/*
 * Plays a guide step by step: the guide is looked up in TutorialCatalog, each step's text goes to
 * the speaker, and a coroutine poll moves to the next step by itself. Every change goes through
 * _state, which the UI reads as uiState. speakCurrentStep stamps lastStartMillis, and the poll
 * measures how long a step has been on screen from that stamp. speechJob holds the running poll;
 * startPlayback replaces it, and pause and onCleared cancel it.
 */
package app.guide

import android.os.SystemClock
import android.speech.tts.TextToSpeech
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.form.TutorialCatalog
import app.speech.Speaker
import app.speech.SpeechEngine
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class GuideViewModel(
    private val sprecher: Speaker,
) : ViewModel() {

    /**
     * Starts with no guide and ton true; nothing plays until LoadGuideJob supplies a guide.
     */
    private val _state = MutableStateFlow(
        AnleitungUiState(
            anleitung = null,
            schrittIndex = 0,
            schritt = null,
            laeuft = false,
            beendet = false,
            ton = true,
        )
    )
    val uiState: StateFlow<AnleitungUiState> = _state.asStateFlow()

    /**
     * Null after pause; LoadGuideJob treats a null job as not playing.
     */
    private var speechJob: Job? = null
    private var lastStartMillis: Long = 0L

    /** Minimum time a step stays on screen before the poll may advance. */
    private val timeoutMillis: Long = 1_800L

    /**
     * Loads a guide by id and starts playback, unless that guide is already
     * loaded and its playback job exists.
     */
    fun LoadGuideJob(guideId: String) {
        val guide = TutorialCatalog.CATALOG.find { it.id == guideId } ?: return
        val current = _state.value
        // After pause the job is null, so the same id reloads from step 0.
        if (current.anleitung?.id == guide.id && speechJob != null) return // already loaded
        _state.value = AnleitungUiState(
            anleitung = guide,
            schrittIndex = 0,
            schritt = guide.steps.getOrNull(0),
            laeuft = false,
            beendet = guide.steps.isEmpty(),
            ton = sprecher !is SpeechEngine || sprecher.isAvailable,
        )
        startPlayback()
    }

    /** Replay from the start. */
    fun restart() {
        val current = _state.value
        val guide = current.anleitung ?: return
        _state.value = current.copy(
            schrittIndex = 0,
            schritt = guide.steps.getOrNull(0),
            laeuft = false,
            beendet = false,
        )
        startPlayback()
    }

    fun startPlayback() {
        // Cancelling first keeps a repeated call from leaving two polls running; speakCurrentStep
        // then stamps lastStartMillis before the loop's first check.
        speechJob?.cancel()
        speakCurrentStep()
        _state.value = _state.value.copy(laeuft = true, beendet = false)

        // Polls every 120 ms and advances once the step has been shown long
        // enough and nothing is being spoken.
        speechJob = viewModelScope.launch {
            while (isActive) {
                delay(120)
                // Example: with the engine available and silent, a step spoken at t=0 advances on
                // the first 120 ms tick at or after 1800 ms.
                if (SystemClock.elapsedRealtime() - lastStartMillis >= timeoutMillis &&
                    !(sprecher as SpeechEngine).speaking
                ) {
                    val speechService = sprecher as? SpeechEngine
                    if (!(sprecher as SpeechEngine).speaking &&
                        (speechService?.isAvailable ?: true || SystemClock.elapsedRealtime() - lastStartMillis >= 5_000L)
                    ) { // An unavailable engine gets 5 seconds before the step is skipped
                        // nextStep() resets lastStartMillis via speakCurrentStep()
                        nextStep()
                    }
                }
            }
        }
    }

    /** Stops the poll and the speech; the current step stays, startPlayback resumes it. */
    fun pause() {
        speechJob?.cancel(null)
        speechJob = null
        val s = sprecher as SpeechEngine
        // Clearing pendingText keeps queued text from being spoken once the engine becomes ready
        // after the pause.
        s.pendingText = null
        s.speaking = false
        s.tts?.stop()
        _state.value = _state.value.copy(laeuft = false)
    }

    fun speakCurrentStep() {
        // With no step, the timer is left as it is and nothing is spoken.
        val step = _state.value.schritt ?: return
        lastStartMillis = SystemClock.elapsedRealtime()
        // Speaks through the engine directly; text waits until the engine is ready
        val se = sprecher as SpeechEngine
        // Blank text still restarts the timer but leaves speaking unchanged, so the poll can move
        // on after the timeout.
        if (!step.text.isBlank()) {
            se.speaking = true
            if (se.initialized && se.tts != null) {
                // QUEUE_FLUSH drops anything still queued, so the new step cuts off the previous
                // one.
                se.tts?.speak(step.text, TextToSpeech.QUEUE_FLUSH, null, "feld-service-anleitung")
            } else {
                se.pendingText = step.text
                // If tts exists but is not yet initialized, only the text is stored.
                if (se.tts == null) {
                    se.handler.post { se.initialize() }
                }
            }
        }
    }

    fun nextStep(): Boolean {
        val current = _state.value
        val guide = current.anleitung ?: return false
        val next = current.schrittIndex + 1
        // Example: with 3 steps at index 2, next is 3, which ends the guide while the index and
        // step stay on the last one.
        if (next >= guide.steps.size) {
            _state.value = current.copy(laeuft = false, beendet = true)
            val s = sprecher as SpeechEngine
            s.pendingText = null
            s.speaking = false
            s.tts?.stop()
            return false
        }
        _state.value = current.copy(
            schrittIndex = next,
            schritt = guide.steps.getOrNull(next),
            beendet = false,
        )
        // Speaking the new step restarts the poll's timer for it.
        speakCurrentStep()
        return true
    }

    override fun onCleared() {
        speechJob?.cancel()
        val s = sprecher as SpeechEngine
        s.pendingText = null
        s.speaking = false
        s.tts?.stop()
        (sprecher as? SpeechEngine)?.let { engine ->
            engine.pendingText = null
            engine.speaking = false
            engine.tts?.stop()
            // After shutdown the reference is dropped and initialized is reset, so the engine has
            // to initialize again before it can speak.
            engine.tts?.shutdown()
            engine.tts = null
            engine.initialized = false
        }
    }

    companion object
}
