/*
 * Reads and writes media attachments. findByUuid returns a Flow built over the media_attachments
 * table, and upsert runs SeedContinuation kind 17 under the same m() and j() dispatch the other
 * DAOs here use.
 */
package app.database.dao

import androidx.sqlite.db.SupportSQLiteCompat.Api16Impl
import app.converters.EnumConverters
import de.norvoto.pro.core.database.entity.MediaAttachmentEntity
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class MediaAttachmentDaoImpl(@JvmField val database: H1.v_2) : MediaAttachmentDao {
    @JvmField val lock = EnumConverters()
    @JvmField val insertAdapter = EntityUpsertAdapter(database, this, 7)

    init {
        UpdateStatementAdapter(database, this, 7)
        UpdateSqlStatement(database, 12)
    }

    companion object {
    }

    /**
     * This is UpdateSqlStatement kind 13. findByUuid below builds and binds its own query and does
     * not read this field.
     */
    @JvmField val findByUuidStatement = UpdateSqlStatement(database, 13)

    /**
     * LIMIT 1 gives at most one row, so the Flow emits null when no attachment has this uuid.
     * Naming media_attachments ties re-emission to that table, and MediaAttachmentQuery kind 2
     * maps the rows.
     */
    override fun findByUuid(uuid: String): Flow<MediaAttachmentEntity?> {
        val acquire = H1.g_2.a(1, "SELECT * FROM media_attachments WHERE uuid = ? LIMIT 1")
        acquire.M0(1, uuid)
        return R6.j_2(
            H1.d_2(
                database,
                arrayOf("media_attachments"),
                MediaAttachmentQuery(this, acquire, 2),
                null
            )
        )
    }

    /**
     * Runs directly when both database checks pass, and otherwise inside withContext. Either way
     * call() runs once.
     */
    override suspend fun upsert(mediaAttachmentEntity: MediaAttachmentEntity) {
        val seedContinuation = SeedContinuation(this, 17, mediaAttachmentEntity)
        if (!this.database.m() || !this.database.j()) {
            withContext(A.d_2.f(coroutineContext, H1.C_2.b, database)) {
                seedContinuation.call()
            }
        } else {
            seedContinuation.call()
        }
    }

    /** Attachments that are not soft-deleted, newest first; kind 1 is released in finalize. */
    override fun observeActiveMedia(): Flow<List<MediaAttachmentEntity>> = R6.j_2(
        H1.d_2(
            database,
            arrayOf("media_attachments"),
            MediaAttachmentQuery(this, H1.g_2.a(0, "SELECT * FROM media_attachments WHERE isDeleted = 0 ORDER BY createdAt DESC"), 1),
            null
        )
    )

    /** One-shot read of the same rows; kind 0 releases the query after the call. */
    override suspend fun queryAll(): List<MediaAttachmentEntity> = H1.g_2.c(
        database,
        Api16Impl.createCancellationSignal(),
        MediaAttachmentQuery(this, H1.g_2.a(0, "SELECT * FROM media_attachments WHERE isDeleted = 0 ORDER BY createdAt DESC"), 0)
    )

    override suspend fun upsertAll(list: List<MediaAttachmentEntity>) {
        val seedContinuation = SeedContinuation(this, 40, list)
        if (!this.database.m() || !this.database.j()) {
            withContext(A.d_2.f(coroutineContext, H1.C_2.b, database)) {
                seedContinuation.call()
            }
        } else {
            seedContinuation.call()
        }
    }
}
