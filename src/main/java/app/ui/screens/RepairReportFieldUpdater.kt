package app.ui.screens

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.repair.AttachGalleryPhotoAction
import app.repair.RepairReportDraftViewModel
import kotlinx.coroutines.launch

/**
 * kind 0 attaches a gallery URI. Kinds 1–5 set deviceName, serialNumber, faultDescription,
 * workPerformed and remarks. Any other kind sets notes.
 */
class RepairReportFieldUpdater(
    private val viewModel: RepairReportDraftViewModel,
    private val kind: Int
) : (@ParameterName(name = "p1") Any?) -> Unit {

    override operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null URI does nothing.
                val uri = p1 as Uri?
                if (uri != null) {
                    viewModel.viewModelScope.launch {
                        AttachGalleryPhotoAction(viewModel, uri)
                    }
                }
            }
            1 -> {
                // Kinds other than 0 require a non-null String. A null or other value throws here.
                val value = p1 as String
                val report = viewModel.reportState
                // If reportState holds null, it stays null and the edit is dropped.
                report.value = report.value?.copy(deviceName = value)
            }
            2 -> {
                val value = p1 as String
                val report = viewModel.reportState
                report.value = report.value?.copy(serialNumber = value)
            }
            3 -> {
                val value = p1 as String
                val report = viewModel.reportState
                report.value = report.value?.copy(faultDescription = value)
            }
            4 -> {
                val value = p1 as String
                val report = viewModel.reportState
                report.value = report.value?.copy(workPerformed = value)
            }
            5 -> {
                val value = p1 as String
                val report = viewModel.reportState
                report.value = report.value?.copy(remarks = value)
            }
            else -> {
                val value = p1 as String
                val report = viewModel.reportState
                report.value = report.value?.copy(notes = value)
            }
        }
    }
}
