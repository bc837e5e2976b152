package app.repair

import de.norvoto.pro.core.database.entity.MediaAttachmentEntity
import de.norvoto.pro.core.database.entity.RepairReportEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A report action as the block the compiled screens hand to launch (their last argument is the unused continuation). */
open class ReportJob(private val action: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = action()
}

/** Saves the open draft. */
class SendReportJob(viewModel: RepairReportDraftViewModel, completion: Continuation<*>?) :
    ReportJob({ SaveRepairReportAction(viewModel).execute() })

/** Starts a new draft for an order. */
class CreateDraftJob(viewModel: RepairReportDraftViewModel, completion: Continuation<*>?) :
    ReportJob({ CreateRepairReportAction(viewModel).execute() })

/** Saves the draft and asks for the media capture of its report. */
class CompressAndUploadJob(viewModel: RepairReportDraftViewModel, completion: Continuation<*>?) :
    ReportJob({ OpenSelectedReportAction(viewModel).execute() })

class DeleteReportJob(viewModel: RepairReportDraftViewModel, report: RepairReportEntity, completion: Continuation<*>?) :
    ReportJob({ deleteReportJob(viewModel, report) })

class DeleteMediaJob(viewModel: RepairReportDraftViewModel, attachment: MediaAttachmentEntity, completion: Continuation<*>?) :
    ReportJob({ deleteMediaJob(viewModel, attachment) })
