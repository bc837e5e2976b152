/*
 * Declares the article operations: lookup by barcode, one-shot and observed lists, observed and
 * per-number counts, single and bulk upserts, and deactivation by uuid with an update time.
 */
package app.database.dao

import de.norvoto.pro.core.database.entity.ArticleEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO of ArticleEntity. */
interface ArticleDao {
    /**
     * Not suspending and not a Flow, so it returns its result synchronously on the calling thread.
     */
    fun findByBarcode(barcode: String): ArticleEntity?
    suspend fun getAllArticles(): List<ArticleEntity>
    fun observeAllArticles(): Flow<List<ArticleEntity>>
    fun observeArticleCount(): Flow<Int>
    suspend fun upsertAll(items: List<ArticleEntity>)
    suspend fun countByArticleNumber(articleNumber: String): Int
    fun observeArticles(): Flow<List<ArticleEntity>>
    suspend fun deactivate(uuid: String, updatedAt: Long)
    suspend fun upsert(article: ArticleEntity)
}
