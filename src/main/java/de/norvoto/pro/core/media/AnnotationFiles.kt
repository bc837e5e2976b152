package de.norvoto.pro.core.media

import kotlinx.serialization.json.Json
import java.io.File

internal object AnnotationFiles {

    /**
     * Unknown keys are skipped on read. Default-valued fields are still written, so every file
     * lists them.
     */
    val json = Json {
        ignoreUnknownKeys = true
        prettyPrint = false
        encodeDefaults = true
    }

    // Sidecar sits next to the media file: "<base name without extension>.annotation.json".
    fun annotationSidecarFile(mediaFile: File): File =
        File(mediaFile.parentFile, "${mediaFile.name.substringAfterLast('/').substringBeforeLast('.')}.annotation.json")
}
