/*
 * One snapshot of guide playback: the loaded guide, its current step and index, and playback
 * flags.
 */
package app.guide

import app.form.TutorialDefinition
import app.form.InstructionStep

data class AnleitungUiState(
    val anleitung: TutorialDefinition?,
    val schrittIndex: Int,
    val schritt: InstructionStep?,
    val laeuft: Boolean,
    val beendet: Boolean,
    val ton: Boolean,
)
