package de.norvoto.pro.core.provisioning

import de.norvoto.pro.core.database.model.FormField
import kotlinx.serialization.Serializable

/**
 * Form definition shipped in a provisioning payload.
 *
 * `fields` is the same `List<FormField>` shape the rest of the app uses; FormField is itself a
 * serializable class.
 */
@Serializable
data class FormPayload(
    val name: String = "",
    val description: String = "",
    val version: Int = 1,
    val isActive: Boolean = true,
    val fields: List<FormField> = emptyList(),
)
