package app.database.dao

import de.norvoto.pro.core.database.entity.FormDefinitionEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO of FormDefinitionEntity. */
interface FormDao {
    fun observeAll(): Flow<List<FormDefinitionEntity>?>
    suspend fun upsert(definition: FormDefinitionEntity)
    fun countActive(): Flow<Int?>
    fun observeSubmissionCount(): Flow<Int?>
    suspend fun upsertAll(definitions: List<FormDefinitionEntity?>)
}
