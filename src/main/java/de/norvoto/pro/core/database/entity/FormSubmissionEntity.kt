/*
 * Defines the Room table form_submissions, one row per filled-in form, with indexes on orderId and
 * formDefinitionId so queries that filter on either column can use an index.
 */
package de.norvoto.pro.core.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Ausgefüllte Kopie einer FormDefinition, gebunden an einen Auftrag.
 */
@Entity(
    tableName = "form_submissions",
    indices = [Index("orderId"), Index("formDefinitionId")],
)
/**
 * orderId may be null, so a submission can exist without an order, and Room can store the values
 * map only through a type converter.
 */
data class FormSubmissionEntity(
    @PrimaryKey val uuid: String,
    val formDefinitionId: String,
    val orderId: String? = null,
    val title: String = "",
    val values: Map<String, String> = emptyMap(),
    val filledByUserId: String? = null,
    val filledByName: String = "",
    val filledAt: Long? = null,
    val signaturePath: String? = null,
    val createdAt: Long,
    val updatedAt: Long,
    val originDeviceId: String,
    val isDeleted: Boolean = false,
)
