package app.database.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteCompat
import app.converters.EnumConverters
import de.norvoto.pro.core.database.entity.ArticleEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO implementation for [ArticleEntity].
 */
class ArticleDaoImpl(
    private val database: RoomDatabase,
) : ArticleDao {
    /**
     * Internal rather than private so adapters and callables that receive this DAO share one
     * converter instance.
     */
    internal val converters = EnumConverters()

    private val insertionAdapter = EntityUpsertAdapter(database, this, 0)

    private val statementAdapter = QueryStatementAdapter(database, false, 0)

    private val entityUpdateAdapter = EntityUpdateAdapter(database, this, 0)

    private val deletionAdapter = UpdateSqlStatement(database, 0)

    private val updateAdapter = UpdateSqlStatement(database, 1)

    override fun findByBarcode(barcode: String): ArticleEntity? {
        // Soft-deleted rows are never returned. With LIMIT 1, if several live rows share a
        // barcode, only one of them comes back.
        val stmt = RoomSQLiteQuery.acquire("SELECT * FROM articles WHERE barcode = ? AND isDeleted = 0 LIMIT 1", 1)
        stmt.bindString(1, barcode)
        // This blocking read throws if the calling thread is inside a suspending Room transaction.
        database.assertNotSuspendingTransaction()
        val c = query(database, stmt, false, null)
        try {
            // Column indices are resolved by name once, before reading the row. A renamed or
            // missing column throws here rather than reading the wrong field.
            val indexUuid = getColumnIndexOrThrow(c, "uuid")
            val indexArticleNumber = getColumnIndexOrThrow(c, "articleNumber")
            val indexName = getColumnIndexOrThrow(c, "name")
            val indexDescription = getColumnIndexOrThrow(c, "description")
            val indexUnit = getColumnIndexOrThrow(c, "unit")
            val indexCategory = getColumnIndexOrThrow(c, "category")
            val indexNetPrice = getColumnIndexOrThrow(c, "netPrice")
            val indexGrossPrice = getColumnIndexOrThrow(c, "grossPrice")
            val indexPurchasePrice = getColumnIndexOrThrow(c, "purchasePrice")
            val indexVatRate = getColumnIndexOrThrow(c, "vatRate")
            val indexBarcode = getColumnIndexOrThrow(c, "barcode")
            val indexIsActive = getColumnIndexOrThrow(c, "isActive")
            val indexIsService = getColumnIndexOrThrow(c, "isService")
            val indexCreatedAt = getColumnIndexOrThrow(c, "createdAt")
            val indexUpdatedAt = getColumnIndexOrThrow(c, "updatedAt")
            val indexOriginDeviceId = getColumnIndexOrThrow(c, "originDeviceId")
            val indexIsDeleted = getColumnIndexOrThrow(c, "isDeleted")
            return if (c.moveToFirst()) {
                // A NULL category column, or a null result from the converter, throws
                // IllegalStateException instead of returning a partial entity.
                ArticleEntity(
                    uuid = c.getString(indexUuid),
                    articleNumber = c.getString(indexArticleNumber),
                    name = c.getString(indexName),
                    description = c.getString(indexDescription),
                    unit = c.getString(indexUnit),
                    category = converters.parseArticleCategory(if (c.isNull(indexCategory)) null else c.getString(indexCategory))
                        ?: throw IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.ArticleCategory', but it was NULL."),
                    netPrice = c.getDouble(indexNetPrice),
                    grossPrice = c.getDouble(indexGrossPrice),
                    purchasePrice = c.getDouble(indexPurchasePrice),
                    vatRate = c.getDouble(indexVatRate),
                    barcode = if (c.isNull(indexBarcode)) null else c.getString(indexBarcode),
                    isActive = (c.getInt(indexIsActive) != 0),
                    isService = (c.getInt(indexIsService) != 0),
                    createdAt = c.getLong(indexCreatedAt),
                    updatedAt = c.getLong(indexUpdatedAt),
                    originDeviceId = c.getString(indexOriginDeviceId),
                    isDeleted = (c.getInt(indexIsDeleted) != 0),
                )
            } else {
                // No live row with this barcode gives null, not an exception.
                null
            }
        } finally {
            // The cursor is closed before the statement goes back to Room's pool, and the finally
            // block does both even when mapping throws.
            c.close()
            stmt.release()
        }
    }

    override suspend fun getAllArticles(): List<ArticleEntity> {
        // NOCASE sorts "apple" before "Banana", ignoring case. SQLite folds only ASCII letters, so
        // accented names still sort by code point.
        val stmt = RoomSQLiteQuery.acquire("SELECT * FROM articles WHERE isDeleted = 0 ORDER BY name COLLATE NOCASE ASC", 0)
        // The signal lets coroutine cancellation abort a query that is still running.
        val signal = SupportSQLiteCompat.Api16Impl.createCancellationSignal()
        return CoroutinesRoom.execute(database, false, signal, ArticleCallable(this, stmt, 2))
    }

    override fun observeAllArticles(): Flow<List<ArticleEntity>> {
        val stmt = RoomSQLiteQuery.acquire("SELECT * FROM articles WHERE isDeleted = 0 ORDER BY name COLLATE NOCASE ASC", 0)
        // The query runs again and emits a fresh list each time the "articles" table is
        // invalidated by a write.
        return CoroutinesRoom.createFlow(database, false, arrayOf("articles"), ArticleCallable(this, stmt, 3))
    }

    override fun observeArticleCount(): Flow<Int> {
        val stmt = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM articles WHERE isDeleted = 0", 0)
        return CoroutinesRoom.createFlow(database, false, arrayOf("articles"), ArticleCallable(this, stmt, 4))
    }

    override suspend fun upsertAll(items: List<ArticleEntity>) {
        // Passing true wraps the whole list in one transaction, so a failure part-way rolls back
        // every row written before it.
        CoroutinesRoom.execute(database, true, EntityListCallable(this, 1, items))
    }

    companion object
}
