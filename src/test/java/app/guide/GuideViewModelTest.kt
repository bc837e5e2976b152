/*
 * Builds GuideViewModel on a real SpeechEngine under Robolectric's TextToSpeech shadow. startTour
 * loads the "app-tour" guide and runs the main looper. If the engine is not initialized yet, it
 * reports a successful init through the shadow's listener so speaking can start. The test checks
 * that an unknown id loads nothing, and that stepping through every step ends the guide and stops
 * speech.
 */
package app.guide

import android.os.Looper
import android.speech.tts.TextToSpeech
import app.form.TutorialCatalog
import app.speech.SpeechEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration

/** Spoken tutorials (SwitchingProvider2 case 0): GuideViewModel with the SpeechEngine the component hands it. */
@RunWith(RobolectricTestRunner::class)
class GuideViewModelTest {
    private val engine = SpeechEngine(RuntimeEnvironment.getApplication())
    private val viewModel = GuideViewModel(engine)
    private val steps = TutorialCatalog.CATALOG.first { it.id == "app-tour" }.steps

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun startTour(): ShadowTextToSpeech {
        viewModel.LoadGuideJob("app-tour")
        idle()
        val shadow = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Fired only while the engine is not initialized, so a successful init is never reported
        // twice.
        if (!engine.initialized) shadow.onInitListener.onInit(TextToSpeech.SUCCESS)
        return shadow
    }

    @Test
    fun unknownGuideIsIgnoredAndTheLastStepEndsTheGuide() {
        viewModel.LoadGuideJob("gibt-es-nicht")
        assertNull(viewModel.uiState.value.anleitung)

        startTour()
        // With n steps, n - 1 calls advance and return true. The nth call finds no next step,
        // returns false and ends the guide.
        repeat(steps.size - 1) { assertTrue(viewModel.nextStep()) }
        assertFalse(viewModel.nextStep())
        assertTrue(viewModel.uiState.value.beendet)
        assertFalse(viewModel.uiState.value.laeuft)
        assertFalse(engine.speaking)
    }
}
