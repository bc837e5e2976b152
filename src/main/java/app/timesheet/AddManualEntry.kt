/*
 * Records a manually entered duration as a finished time entry that ends now, and reports the
 * result through the view model's employeeNameState text. It reads device settings for the current
 * user and device id, looks up the employee name, builds the entry and upserts it through the view
 * model's DAO.
 */
package app.timesheet

import app.format.Formats
import de.norvoto.pro.core.database.entity.TimeEntryEntity
import de.norvoto.pro.core.database.model.TimeCategory
import java.util.UUID
import java.util.concurrent.TimeUnit

suspend fun addManualEntry(
    minutes: Int,
    viewModel: TimesheetViewModel,
    category: TimeCategory,
    description: String
) {
    // Zero or negative minutes store nothing and only set an error message.
    if (minutes <= 0) {
        viewModel.employeeNameState.value = "Bitte eine Dauer von mindestens einer Minute angeben."
    } else {
        // A null settings row leaves userId null and the origin device id empty.
        val settingsEntity = viewModel.deviceSettingsDao.getDeviceSettings()
        val userId = settingsEntity?.currentUserId
        val employeeName = viewModel.loadEmployeeName(userId)
        val currentTimeMillis = System.currentTimeMillis()
        val durationSeconds = TimeUnit.MINUTES.toSeconds(minutes.toLong())
        // The entry is back-dated: 30 minutes gives durationSeconds 1800, startedAt now minus
        // 1,800,000 ms and endedAt now.
        val entity = TimeEntryEntity(
            uuid = UUID.randomUUID().toString(),
            orderId = null,
            userId = userId,
            employeeName = employeeName,
            category = category,
            startedAt = currentTimeMillis - (durationSeconds * 1000L),
            endedAt = currentTimeMillis,
            durationSeconds = durationSeconds,
            note = description,
            isManual = true,
            isDeleted = false,
            createdAt = currentTimeMillis,
            updatedAt = currentTimeMillis,
            originDeviceId = settingsEntity?.deviceId ?: "",
        )
        viewModel.timeEntryDao.upsert(entity)
        viewModel.employeeNameState.value = "Erfasst: " + Formats.formatDuration(durationSeconds) + " " + category.label
    }
}
