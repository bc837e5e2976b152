/*
 * Holds one customer record as an immutable data class, so edits go through the generated copy and
 * equality compares every field.
 */
package de.norvoto.pro.core.database.entity

/**
 * Callers must supply uuid, name, both timestamps and originDeviceId; every other field has a
 * default.
 */
data class CustomerEntity(
    val uuid: String,
    val customerNumber: String = "",
    val name: String,
    val companyName: String = "",
    val contactPerson: String = "",
    val street: String = "",
    val postalCode: String = "",
    val city: String = "",
    val country: String = "Deutschland",
    val phone: String = "",
    val email: String = "",
    val vatId: String = "",
    val notes: String = "",
    val isActive: Boolean = true,
    val createdAt: Long,
    val updatedAt: Long,
    val originDeviceId: String,
    val isDeleted: Boolean = false,
)
