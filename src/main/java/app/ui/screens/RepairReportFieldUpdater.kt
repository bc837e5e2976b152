/*
 * Acts as a single one-argument callback whose kind picks the action. Kind 0 launches a
 * gallery-photo attach in the view model's scope. Every other kind writes p1 as text into one
 * field of the draft report held in reportState, replacing the report with a copy.
 */
package app.ui.screens

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.repair.AttachGalleryPhotoAction
import app.repair.RepairReportDraftViewModel
import kotlinx.coroutines.launch

/**
 * kind 0 attaches a gallery URI. Kinds 1–5 set conditionBefore, conditionAfter, faultDescription,
 * measures and recommendation. Any other kind sets additionalWork.
 */
class RepairReportFieldUpdater(
    private val viewModel: RepairReportDraftViewModel,
    private val kind: Int
) : (@ParameterName(name = "p1") Any?) -> Unit {

    override operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null URI does nothing; any other non-Uri value throws ClassCastException.
                val uri = p1 as Uri?
                if (uri != null) {
                    viewModel.viewModelScope.launch {
                        AttachGalleryPhotoAction(viewModel, uri).execute()
                    }
                }
            }
            1 -> {
                // p1 must be a String, or the cast throws.
                val value = p1 as String
                val report = viewModel.reportState
                // If reportState holds null, the safe call skips the copy and the state stays
                // null, so no draft is created here.
                report.value = report.value?.copy(conditionBefore = value)
            }
            2 -> {
                val value = p1 as String
                val report = viewModel.reportState
                report.value = report.value?.copy(conditionAfter = value)
            }
            3 -> {
                val value = p1 as String
                val report = viewModel.reportState
                report.value = report.value?.copy(faultDescription = value)
            }
            4 -> {
                val value = p1 as String
                val report = viewModel.reportState
                report.value = report.value?.copy(measures = value)
            }
            5 -> {
                val value = p1 as String
                val report = viewModel.reportState
                report.value = report.value?.copy(recommendation = value)
            }
            else -> {
                val value = p1 as String
                val report = viewModel.reportState
                report.value = report.value?.copy(additionalWork = value)
            }
        }
    }
}
