/*
 * Reads and writes setup progress in one private SharedPreferences file; load and save use the
 * same three keys, so a saved value reads back unchanged except for clamping of the step index.
 */
package app.setup

import android.content.Context

class SetupStore(private val context: Context) {
    /**
     * Missing keys give step 0, no skipped steps and not finished; a stored step of 99 becomes the
     * last step index.
     */
    fun load(): SetupFortschritt {
        val prefs = context.getSharedPreferences("einrichtung", Context.MODE_PRIVATE)
        return SetupFortschritt(
            // keep the stored step within the known onboarding steps
            schrittIndex = prefs.getInt("schritt", 0).coerceIn(0, OnboardingStep.steps.lastIndex),
            uebersprungeneSchritte = prefs.getStringSet("uebersprungen", emptySet()).orEmpty(),
            abgeschlossen = prefs.getBoolean("abgeschlossen", false),
        )
    }

    /**
     * apply writes to disk in the background but updates the in-memory preferences at once, so a
     * following load sees the new values.
     */
    fun save(progress: SetupFortschritt) {
        context.getSharedPreferences("einrichtung", Context.MODE_PRIVATE).edit()
            .putInt("schritt", progress.schrittIndex)
            .putStringSet("uebersprungen", progress.uebersprungeneSchritte)
            .putBoolean("abgeschlossen", progress.abgeschlossen)
            .apply()
    }
}
