package app.branding2

class AdvanceSetupStep(private val scope: OnboardingViewModel) {

    /**
     * Lädt die Einrichtungsdaten und kehrt zum gespeicherten Schritt zurück,
     * ohne diesen erneut zu speichern.
     */
    internal suspend fun restoreStep() {
        // Load first so the restored step shows the stored data.
        scope.loadSetupData()
        scope.goToStep(scope.progress.schrittIndex, false)
    }

}
