/*
 * Declares form definition and submission access: observed lists and counts, a one-shot read of
 * all forms, soft delete by uuid, and single and bulk upserts of both kinds.
 */
package app.database.dao

import de.norvoto.pro.core.database.entity.FormDefinitionEntity
import de.norvoto.pro.core.database.entity.FormSubmissionEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO of FormDefinitionEntity. */
interface FormDao {
    fun observeAll(): Flow<List<FormDefinitionEntity>>
    suspend fun upsert(definition: FormDefinitionEntity)
    fun countActive(): Flow<Int>
    /**
     * Unlike the other counts here, this Flow's element type is nullable.
     */
    fun observeSubmissionCount(): Flow<Int?>
    /**
     * The list elements may be null, unlike in the other bulk upserts in this interface.
     */
    suspend fun upsertAll(definitions: List<FormDefinitionEntity?>)
    fun observeActiveDefinitions(): Flow<List<FormDefinitionEntity>>
    fun countActiveDefinitions(): Flow<Int>
    fun observeSubmissions(): Flow<List<FormSubmissionEntity>>
    fun countSubmissions(): Flow<Int>
    suspend fun getAllForms(): List<FormDefinitionEntity>
    suspend fun markDeleted(uuid: String, updatedAt: Long)
    suspend fun upsertDefinition(definition: FormDefinitionEntity)
    suspend fun upsertSubmissionDurably(submission: FormSubmissionEntity)
    suspend fun upsertSubmissions(submissions: List<FormSubmissionEntity>)
}
