/*
 * Soft-deletes a time entry by uuid with the current time, then posts a status message.
 */
package app.timesheet

suspend fun deleteTimeEntry(
    viewModel: TimesheetViewModel,
    uuid: String) {
    viewModel.timeEntryDao.softDelete(uuid = uuid, deletedAt = System.currentTimeMillis())
    viewModel.employeeNameState.value = "Eintrag gelöscht."
}
