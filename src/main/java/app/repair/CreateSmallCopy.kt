package app.repair

import app.files.ImageCompressor
import java.io.File

/** Builds a small jpg copy next to the original file. */
fun RepairReportDraftViewModel.createSmallCopy(media: CopiedMedia): File? =
    bitmapCompressor.compressImage(
        sourceFile = media.file,
        outputFile = File(
            media.file.parentFile,
            "${media.file.name.substringBeforeLast('.', media.file.name)}-klein.jpg",
        ),
    )
