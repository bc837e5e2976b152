package de.norvoto.pro.core.database.entity

import de.norvoto.pro.core.database.model.DocumentNumberType

/**
 * Entity representing a number range for document numbering.
 */
data class NumberRangeEntity(
    val uuid: String,
    
    val documentType: DocumentNumberType,
    
    /**
     * Template for generating document numbers.
     */
    val prefixTemplate: String,
    
    /**
     * Employee abbreviation.
     */
    val employeePrefix: String = "",
    
    /**
     * Current counter value.
     */
    val counter: Int = 0,
    
    /**
     * Number of digits for zero-padding.
     */
    val paddingDigits: Int = 4,
    
    /**
     * Whether this range is active.
     */
    val isActive: Boolean = true,
    
    val createdAt: Long,
    val updatedAt: Long,
    val originDeviceId: String,
    val isDeleted: Boolean = false,
)
