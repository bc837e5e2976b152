/*
 * Builds the SQL for uuid-keyed deletes and full-row updates and fills its placeholders from an
 * entity. The statement text in d() and the binding in g() both branch on the same type number, so
 * they must change together. Updates reuse the insert adapter's table names, column lists and
 * value order, so an update writes exactly the columns an insert does.
 */
package app.database.dao

import de.norvoto.pro.core.database.entity.ArticleEntity
import de.norvoto.pro.core.database.entity.CustomerEntity
import de.norvoto.pro.core.database.entity.RepairReportEntity
import de.norvoto.pro.core.database.entity.SyncClientEntity
import de.norvoto.pro.core.database.entity.SyncConflictEntity
import de.norvoto.pro.core.database.entity.SyncLogEntity

/** The same adapter under the names ArticleDaoImpl, RepairReportDaoImpl and the sync DAOs build. */
typealias QueryStatementAdapter = ArticleUpdateAdapter
typealias RepairReportDeletionAdapter = ArticleUpdateAdapter
typealias SyncConflictUpdate = ArticleUpdateAdapter

/**
 * Delete and update adapter keyed by uuid. Type 0 deletes articles, 1 updates companies, 2 updates
 * customers, 3 deletes customers, 4 deletes repair_reports, 5 sync_clients, 6 sync_conflicts, any
 * other type sync_logs. An update writes every column of [RepairReportInsertionAdapter.columnsOf].
 */
class ArticleUpdateAdapter(
    database: H1.v_2,
    private val unused: Boolean,
    private val type: Int,
) : H1.j_2(database, 0) {
    /**
     * Types 1 and 2 map to the insert adapter's types 0 and 1 by subtracting one. For example,
     * type 2 gives 1, which is `customers` with 18 columns: 18 `col` = ? pairs in SET, and the
     * WHERE uuid becomes the 19th placeholder.
     */
    override fun d(): String = when (type) {
        0 -> "DELETE FROM `articles` WHERE `uuid` = ?"
        1, 2 -> {
            val kind = type - 1
            "UPDATE OR ABORT `${RepairReportInsertionAdapter.tableOf(kind)}` SET " +
                RepairReportInsertionAdapter.columnsOf(kind).joinToString(",") { "`$it` = ?" } + " WHERE `uuid` = ?"
        }
        3 -> "DELETE FROM `customers` WHERE `uuid` = ?"
        4 -> "DELETE FROM `repair_reports` WHERE `uuid` = ?"
        5 -> "DELETE FROM `sync_clients` WHERE `uuid` = ?"
        6 -> "DELETE FROM `sync_conflicts` WHERE `uuid` = ?"
        else -> "DELETE FROM `sync_logs` WHERE `uuid` = ?"
    }

    /**
     * In an update, the SET values take indexes 1 to n, and values[0] is passed again at index n +
     * 1 for the WHERE clause. That works because every column list starts with uuid, so a
     * customer's uuid lands at index 19. Deletes have a single placeholder at index 1.
     */
    override fun g(statement: M1.j_2, entity: Any) {
        if (type == 1 || type == 2) {
            val values = RepairReportInsertionAdapter.rowValues(entity)
            RepairReportInsertionAdapter.bindValues(statement, values, 1)
            statement.M0(values.size + 1, values[0] as String)
        } else {
            statement.M0(1, uuidOf(entity))
        }
    }

    /**
     * Only the entity's class is checked, not the type number. Anything that is not one of the
     * first five classes is cast to SyncLogEntity and throws ClassCastException if it is not one.
     */
    private fun uuidOf(entity: Any): String = when (entity) {
        is ArticleEntity -> entity.uuid
        is CustomerEntity -> entity.uuid
        is RepairReportEntity -> entity.uuid
        is SyncClientEntity -> entity.uuid
        is SyncConflictEntity -> entity.uuid
        else -> (entity as SyncLogEntity).uuid
    }
}
