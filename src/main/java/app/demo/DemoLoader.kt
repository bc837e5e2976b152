package app.demo

import android.util.Log
import java.time.LocalDate

/** Spielt den Demo-Bestand ein und meldet Erfolg oder Fehler an das ViewModel. */
class DemoLoader(private val holder: DemoDataViewModel) {

    /** Spielt die Beispieldaten zum heutigen Datum ein; isSeeding wird danach immer zurückgesetzt. */
    suspend fun run() {
        try {
            // The seed uses the date at the moment run() is called.
            val result = holder.demoDataSeeder.seedDemoData(holder.deviceIdentity.deviceId(), LocalDate.now())
            holder.lastMessage.value = result.message
        } catch (exception: Exception) {
            // Technische Details bleiben außerhalb der Nutzersicht.
            Log.e("DemoModus", "Der Demo-Bestand konnte nicht eingespielt werden.", exception)
            // On failure lastMessage keeps its previous value. Only lastError is set.
            holder.lastError.value =
                "Die Beispieldaten konnten nicht eingespielt werden. Bitte prüfe, ob genug Speicherplatz ist, und versuche es noch einmal."
        } finally {
            // Runs on both success and failure, so isSeeding cannot stay true after run() returns
            // or throws.
            holder.isSeeding.value = false
        }
    }
}
