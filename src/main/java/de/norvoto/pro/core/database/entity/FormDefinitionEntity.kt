/*
 * Describes a versioned form as an immutable value whose fields list holds FormField entries.
 */
package de.norvoto.pro.core.database.entity

import de.norvoto.pro.core.database.model.FormField

/**
 * Only uuid, name, both timestamps and originDeviceId must be supplied; fields defaults to empty.
 */
data class FormDefinitionEntity(
    val uuid: String,
    val name: String,
    val description: String = "",
    val version: Int = 1,
    val isActive: Boolean = true,
    val fields: List<FormField> = emptyList(),
    val createdAt: Long,
    val updatedAt: Long,
    val originDeviceId: String,
    val isDeleted: Boolean = false,
)
