package de.norvoto.pro.core.database.model

import kotlinx.serialization.Serializable

/**
 * Ein Feld in einem Formular.
 */
@Serializable
data class FormField(
    val id: String,
    val type: FormFieldType,
    val label: String = "",
    val description: String = "",
    val required: Boolean = false,
    val unit: String = "",              // z.B. "mm", "kg", "°C"
    val options: List<String> = emptyList(),
    val defaultValue: String = "",
    val sortOrder: Int = 0,
)
