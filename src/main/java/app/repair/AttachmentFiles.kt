package app.repair

import de.norvoto.pro.core.database.entity.MediaAttachmentEntity
import de.norvoto.pro.core.media.AnnotationFiles
import java.io.File

/** Deletes the attachment's files: the photo or video, its small copy, marked copy and annotation sidecar. */
fun MediaAttachmentEntity.deleteAttachmentFiles(viewModel: RepairReportDraftViewModel) {
    val original = File(localPath)
    listOfNotNull(original, thumbnailPath?.let(::File), annotatedPath?.let(::File), AnnotationFiles.annotationSidecarFile(original))
        .filter { it.exists() && it.canonicalPath.startsWith(viewModel.fileStorage.getAppSpecificStorageDir().canonicalPath) }
        .forEach { it.delete() }
}
