/*
 * Defines the stored shape of a user as a Room row in the users table, keyed by the uuid string.
 */
package de.norvoto.pro.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import de.norvoto.pro.core.database.model.UserRole

/**
 * Only uuid, displayName, role, createdAt, updatedAt and originDeviceId lack defaults, so each
 * construction must supply them.
 */
@Entity(tableName = "users")
data class UserEntity(
    @PrimaryKey val uuid: String,
    val displayName: String,
    val role: UserRole,
    val employeePrefix: String = "",
    val pinHash: String? = null,
    val pinSalt: String? = null,
    val email: String = "",
    val phone: String = "",
    val isActive: Boolean = true,
    val mustChangePin: Boolean = false,
    val avatarPath: String? = null,
    val lastLoginAt: Long? = null,
    val createdAt: Long,
    val updatedAt: Long,
    val originDeviceId: String,
    val isDeleted: Boolean = false,
)
