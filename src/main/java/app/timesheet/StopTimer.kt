/*
 * Stops the running timer: it takes the current value of the DAO's running-entry flow, computes
 * the seconds since its start, rounds them to the configured minute step, and closes the entry
 * through forceStop with a flag telling whether rounding changed the value. With no running entry
 * only a status message is set.
 */
package app.timesheet

import app.format.Formats
import app.timetracking.RoundingMode2
import kotlinx.coroutines.flow.first
import java.util.concurrent.TimeUnit

suspend fun stopTimer(viewModel: TimesheetViewModel) {
    // first() reads just the flow's current value and stops collecting.
    val running = viewModel.timeEntryDao.observeRunning().first()
    if (running == null) {
        viewModel.employeeNameState.value = "Es läuft gerade kein Timer."
    } else {
        val settingsEntity = viewModel.deviceSettingsDao.getDeviceSettings()
        // A missing settings row or a step of 0 means no rounding.
        val stepMinutes = settingsEntity?.timeRoundingMinutes ?: 0
        val currentTimeMillis = System.currentTimeMillis()
        val startedAt = running.startedAt
        // A start at or after now yields 0 rather than a negative duration.
        val elapsedSeconds = if (currentTimeMillis > startedAt) {
            TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis - startedAt)
        } else 0L
        val roundingMode = if (stepMinutes > 0) RoundingMode2.NEAREST else RoundingMode2.NONE
        val finalSeconds = when {
            elapsedSeconds <= 0L -> 0L
            stepMinutes <= 0 || roundingMode == RoundingMode2.NONE -> elapsedSeconds
            else -> {
                val stepSeconds = TimeUnit.MINUTES.toSeconds(stepMinutes.toLong())
                if (stepSeconds <= 0L) {
                    elapsedSeconds
                } else {
                    val rounded: Number = when (roundingMode) {
                        RoundingMode2.NONE -> elapsedSeconds
                        // With a 15-minute step of 900 s, 1,300 s elapsed gives 1.44, which rounds
                        // to 1, so 900 s is stored.
                        RoundingMode2.NEAREST -> Math.round(elapsedSeconds.toDouble() / stepSeconds) * stepSeconds
                        RoundingMode2.UP -> Math.ceil(elapsedSeconds / stepSeconds.toDouble()) * stepSeconds
                        RoundingMode2.DOWN -> Math.floor(elapsedSeconds / stepSeconds.toDouble()) * stepSeconds
                    }
                    rounded.toLong().coerceAtLeast(0L)
                }
            }
        }
        // The flag is set only when rounding changed the value; 1,800 s on a 15-minute step stays
        // unflagged.
        val wasRounded = finalSeconds != elapsedSeconds
        viewModel.timeEntryDao.forceStop(uuid = running.uuid, endedAt = currentTimeMillis, durationSeconds = finalSeconds, rounded = wasRounded)
        val suffix = if (wasRounded) " (gerundet auf $stepMinutes Minuten)" else ""
        viewModel.employeeNameState.value = "Timer gestoppt: " + Formats.formatDuration(finalSeconds) + suffix
    }
}
