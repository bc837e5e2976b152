/*
 * Looks up, streams and saves users, and switches a client active or removes it by uuid, each
 * change stamped with an update time.
 */
package app.database.dao

import de.norvoto.pro.core.database.entity.UserEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO of UserEntity. */
interface UserDao {
    /**
     * Gives one user, or null, for the given employee prefix.
     */
    suspend fun findByEmployeePrefix(employeePrefix: String): UserEntity?
    suspend fun getActiveUsers(): List<UserEntity>
    fun observeActiveUsers(): Flow<List<UserEntity>>
    fun observeUsers(): Flow<List<UserEntity>>
    fun observeUserByUuid(uuid: String): Flow<UserEntity?>
    suspend fun saveUser(user: UserEntity)
    suspend fun upsertAll(users: List<UserEntity>)
    suspend fun setClientActive(uuid: String, active: Boolean, updatedAt: Long)
    suspend fun removeClient(uuid: String, updatedAt: Long)
}
