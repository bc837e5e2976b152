package de.norvoto.pro.core.formular

import kotlinx.serialization.Serializable

/**
 * Versioned container for one or more form definitions.
 */
@Serializable
data class FormBundle(
    val formatVersion: Int = 1,
    /** Unix epoch millis when the bundle was created. */
    val exportedAt: Long = 0L,
    val definitions: List<FormDefinitionExport> = emptyList(),
)
