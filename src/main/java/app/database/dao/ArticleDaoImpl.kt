/*
 * Reads and writes rows of the articles table through Room as ArticleEntity values. findByBarcode
 * blocks on the caller's thread and maps one cursor row by hand. The suspend and Flow methods
 * instead hand a statement and a callable to CoroutinesRoom to run. Every read shown filters on
 * isDeleted = 0, so soft-deleted rows never appear, and writes run with the transaction flag set
 * to true.
 */
package app.database.dao

import androidx.room.CoroutinesRoom
import app.database.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteCompat
import app.converters.EnumConverters
import de.norvoto.pro.core.database.entity.ArticleEntity
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Room DAO implementation for [ArticleEntity].
 */
class ArticleDaoImpl(
    @JvmField internal val database: RoomDatabase,
) : ArticleDao {
    @JvmField internal val converters = EnumConverters()

    @JvmField internal val insertionAdapter = EntityUpsertAdapter(database, this, 0)

    @JvmField internal val statementAdapter = QueryStatementAdapter(database, false, 0)

    @JvmField internal val entityUpdateAdapter = UpdateStatementAdapter(database, this, 0)

    @JvmField internal val deletionAdapter = UpdateSqlStatement(database, 0)

    @JvmField internal val updateAdapter = UpdateSqlStatement(database, 1)

    override fun findByBarcode(barcode: String): ArticleEntity? {
        // With LIMIT 1 and no ORDER BY, if two live rows share a barcode, SQLite decides which one
        // is returned.
        val stmt = RoomSQLiteQuery.acquire("SELECT * FROM articles WHERE barcode = ? AND isDeleted = 0 LIMIT 1", 1)
        stmt.bindString(1, barcode)
        // Room throws here when this is called inside a suspending transaction, where a blocking
        // read like this one is not allowed.
        database.assertNotSuspendingTransaction()
        val c = query(database, stmt, false, null)
        try {
            // Indexes are looked up by column name, so column order does not matter, but a missing
            // column throws before any row is read.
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
            // An empty cursor yields null, so an unknown barcode and a soft-deleted one look the
            // same to callers.
            return if (c.moveToFirst()) {
                // If parseArticleCategory gives null, the read fails with IllegalStateException;
                // integer flags read as true for any nonzero value, so 2 is true too.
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
                null
            }
        } finally {
            // Runs even when mapping throws; the cursor is closed before the statement goes back
            // to Room's pool for reuse.
            c.close()
            stmt.release()
        }
    }

    override suspend fun getAllArticles(): List<ArticleEntity> {
        // NOCASE sorts "apple" before "Banana", where plain binary order would put it after.
        val stmt = H1.g_2.a(0, "SELECT * FROM articles WHERE isDeleted = 0 ORDER BY name COLLATE NOCASE ASC")
        // The signal lets CoroutinesRoom cancel the query when the calling coroutine is cancelled.
        val signal = SupportSQLiteCompat.Api16Impl.createCancellationSignal()
        return CoroutinesRoom.execute(database, false, signal, ArticleCallable(this, stmt, 2) as Callable<List<ArticleEntity>>)
    }

    override fun observeAllArticles(): Flow<List<ArticleEntity>> {
        val stmt = H1.g_2.a(0, "SELECT * FROM articles WHERE isDeleted = 0 ORDER BY name COLLATE NOCASE ASC")
        // Watching the articles table makes the flow rerun the query and emit a fresh list after
        // each write to that table.
        return CoroutinesRoom.createFlow(database, false, arrayOf("articles"), ArticleCallable(this, stmt, 3) as Callable<List<ArticleEntity>>)
    }

    override fun observeArticleCount(): Flow<Int> {
        val stmt = H1.g_2.a(0, "SELECT COUNT(*) FROM articles WHERE isDeleted = 0")
        return CoroutinesRoom.createFlow(database, false, arrayOf("articles"), ArticleCallable(this, stmt, 4) as Callable<Int>)
    }

    override suspend fun upsertAll(items: List<ArticleEntity>) {
        // With true, the whole list is written in one transaction, so a failure partway through
        // keeps none of it.
        CoroutinesRoom.execute(database, true, EntityListCallable(this, 1, items))
    }

    override suspend fun countByArticleNumber(articleNumber: String): Int {
        // Yields 0 when no live row has this number; soft-deleted rows with the same number are
        // not counted.
        val stmt = H1.g_2.a(1, "SELECT COUNT(*) FROM articles WHERE articleNumber = ? AND isDeleted = 0")
        stmt.M0(1, articleNumber)
        return CoroutinesRoom.execute(database, false, SupportSQLiteCompat.Api16Impl.createCancellationSignal(), ArticleCallable(this, stmt, 0) as Callable<Int>)
    }

    override fun observeArticles(): Flow<List<ArticleEntity>> = observeAllArticles()

    override suspend fun deactivate(uuid: String, updatedAt: Long) {
        CoroutinesRoom.execute(database, true, BindAndExecuteCallable(this, updatedAt, uuid, 0))
    }

    override suspend fun upsert(article: ArticleEntity) {
        CoroutinesRoom.execute(database, true, WriteTask(this, 33, article))
    }

    companion object
}
