/*
 * Starts a timer by upserting an open time entry for the current user and the category held in
 * categoryState, then posts a status message naming that category.
 */
package app.timesheet

import de.norvoto.pro.core.database.entity.TimeEntryEntity
import java.util.UUID

suspend fun startTimer(viewModel: TimesheetViewModel) {
    val settingsEntity = viewModel.deviceSettingsDao.getDeviceSettings()
    val userId = settingsEntity?.currentUserId
    val employeeName = viewModel.loadEmployeeName(userId)
    // One timestamp serves as start, creation and update time.
    val currentTimeMillis = System.currentTimeMillis()
    val category = viewModel.categoryState.value
    // The end time stays null and the duration 0; stopTimer fills both in through forceStop on the
    // running entry.
    val entity = TimeEntryEntity(
        uuid = UUID.randomUUID().toString(),
        orderId = null,
        userId = userId,
        employeeName = employeeName,
        category = category,
        startedAt = currentTimeMillis,
        endedAt = null,
        durationSeconds = 0L,
        note = "",
        isManual = false,
        isDeleted = false,
        createdAt = currentTimeMillis,
        updatedAt = currentTimeMillis,
        originDeviceId = settingsEntity?.deviceId ?: "",
    )
    viewModel.timeEntryDao.upsert(entity)
    viewModel.employeeNameState.value = "Timer gestartet: " + viewModel.categoryState.value.label
}
