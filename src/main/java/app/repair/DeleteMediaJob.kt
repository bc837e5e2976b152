/*
 * Removes a media attachment. Its files are deleted on the IO dispatcher first, then a database
 * call bound with the current time and the attachment's uuid is run, and finally the view model's
 * attachment state and message are updated.
 */
package app.repair

import app.database.dao.BindAndExecuteCallable
import app.database.dao.MediaAttachmentDaoImpl
import app.util.MiscUtils
import H1.C_2
import de.norvoto.pro.core.database.entity.MediaAttachmentEntity
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun deleteMediaJob(viewModel: RepairReportDraftViewModel, attachment: MediaAttachmentEntity) {
    withContext(Dispatchers.IO) {
        attachment.deleteAttachmentFiles(viewModel)
    }
    val mediaDao = viewModel.mediaAttachmentDao as MediaAttachmentDaoImpl
    val deleteCall = BindAndExecuteCallable(mediaDao, System.currentTimeMillis(), attachment.uuid, 4)
    val database = mediaDao.database
    // Run directly inside an open transaction, otherwise switch to the database context.
    if (database.m() && database.j()) {
        deleteCall.call()
    } else {
        withContext(MiscUtils.databaseContext(coroutineContext, C_2.b, database)) { deleteCall.call() }
    }
    // This runs only after the database call returns; if that call throws, the state and message
    // stay unchanged.
    viewModel.attachmentsState.update { current -> current - attachment.uuid }
    viewModel.draftMessageState.value = "Die Aufnahme wurde gelöscht."
}
