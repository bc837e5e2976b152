/*
 * Runs a database call bound with the current time and the report's uuid, either directly or in
 * the database coroutine context, and then updates the view model.
 */
package app.repair

import app.database.dao.BindAndExecuteCallable
import app.database.dao.RepairReportDaoImpl
import app.util.MiscUtils
import H1.C_2
import de.norvoto.pro.core.database.entity.RepairReportEntity
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

suspend fun deleteReportJob(viewModel: RepairReportDraftViewModel, report: RepairReportEntity) {
    val reportDao = viewModel.repairReportDao as RepairReportDaoImpl
    val deleteCall = BindAndExecuteCallable(reportDao, System.currentTimeMillis(), report.uuid, 5)
    val database = reportDao.database
    // Run directly inside an open transaction, otherwise switch to the database context.
    if (database.m() && database.j()) {
        deleteCall.call()
    } else {
        withContext(MiscUtils.databaseContext(coroutineContext, C_2.b, database)) { deleteCall.call() }
    }
    // The draft is cleared only when the deleted report is the one currently open; deleting
    // another report leaves the draft and its new flag untouched.
    if (viewModel.repairReportState.value?.uuid == report.uuid) {
        viewModel.repairReportState.value = null
        viewModel.isNewState.value = false
    }
    viewModel.draftMessageState.value = "Der Reparaturbericht wurde gelöscht."
}
