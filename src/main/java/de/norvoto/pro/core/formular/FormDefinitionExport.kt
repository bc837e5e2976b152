package de.norvoto.pro.core.formular

import de.norvoto.pro.core.database.model.FormField
import kotlinx.serialization.Serializable

/**
 * Export-safe representation of a form definition. Carries only
 * identity + structure — no local Room ids.
 */
@Serializable
data class FormDefinitionExport(
    val uuid: String,
    val name: String,
    val description: String = "",
    val version: Int = 1,
    val isActive: Boolean = true,
    val fields: List<FormField> = emptyList(),
)
