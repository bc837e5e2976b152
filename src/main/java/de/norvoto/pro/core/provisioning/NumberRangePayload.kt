/*
 * Serializable number range settings for one document type, with a default for every field so
 * kotlinx decoding fills absent keys (ORDER, padding 4, active).
 */
package de.norvoto.pro.core.provisioning

import de.norvoto.pro.core.database.model.DocumentNumberType
import kotlinx.serialization.Serializable

@Serializable
data class NumberRangePayload(
    val documentType: DocumentNumberType = DocumentNumberType.ORDER,
    val prefixTemplate: String = "",
    val employeePrefix: String = "",
    val paddingDigits: Int = 4,
    val isActive: Boolean = true,
)
