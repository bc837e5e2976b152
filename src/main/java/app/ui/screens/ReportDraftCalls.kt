package app.ui.screens

import app.repair.RepairReportDraftViewModel
import de.norvoto.pro.core.database.entity.MediaAttachmentEntity

// The draft actions under the names ReportMediaContent calls.

/** Opens the capture screen for the saved draft. */
internal fun RepairReportDraftViewModel.openCapture() = openMediaCapture()

/** The capture screen also offers the gallery. */
internal fun RepairReportDraftViewModel.pickFromGallery() = openMediaCapture()

/** Loads the small preview of [attachment]. */
internal fun RepairReportDraftViewModel.previewMedia(attachment: MediaAttachmentEntity) = cacheThumbnail(attachment)

/** Saves the caption of [attachment]. */
internal fun RepairReportDraftViewModel.updateMetadata(attachment: MediaAttachmentEntity, caption: String) =
    updateCaption(attachment, caption)
