package app.speech

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.util.Locale

/**
 * Sprachausgabe der Anleitungen über Android-TextToSpeech. Der Anleitungs-ViewModel steuert die
 * Felder direkt: [speaking] ist true, solange ein Text gesprochen wird; [pendingText] wartet, bis
 * die Engine bereit ist.
 */
class SpeechEngine(private val context: Context) : Speaker {
    override var isAvailable: Boolean = true
    @Volatile var speaking: Boolean = false
    var initialized: Boolean = false
    var tts: TextToSpeech? = null
    var pendingText: String? = null
    val handler = Handler(Looper.getMainLooper())

    /** Startet die Engine; nach dem Start wird ein wartender Text sofort gesprochen. */
    fun initialize() {
        if (tts != null) return
        tts = TextToSpeech(context.applicationContext) { status ->
            val engine = tts
            if (status != TextToSpeech.SUCCESS || engine == null) {
                // Ohne Sprachausgabe läuft die Anleitung nur nach Zeit weiter.
                isAvailable = false
                speaking = false
                pendingText = null
                return@TextToSpeech
            }
            engine.language = Locale.GERMAN
            engine.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) {
                    speaking = true
                }

                override fun onDone(utteranceId: String?) {
                    speaking = false
                }

                @Deprecated("Deprecated in Java")
                override fun onError(utteranceId: String?) {
                    speaking = false
                }
            })
            initialized = true
            pendingText?.let { text ->
                pendingText = null
                engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, "feld-service-anleitung")
            }
        }
    }
}
