package app.guide

import app.form.FormState
import app.form.InstructionStep

/**
 * schritt is the entry at schrittIndex in anleitung.steps, or null when the guide has no steps.
 */
data class AnleitungUiState(
    val anleitung: FormState?,
    val schrittIndex: Int,
    val schritt: InstructionStep?,
    val laeuft: Boolean,
    val beendet: Boolean,
    val ton: Boolean,
)
