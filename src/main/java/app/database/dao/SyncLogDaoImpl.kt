/*
 * The sync log DAO keeps database and insertAdapter. The adapters built in init are constructed
 * but not kept in any field.
 */
package app.database.dao

import app.converters.EnumConverters

class SyncLogDaoImpl(val database: H1.v_2) : SyncLogDao {
    val lock = EnumConverters()
    val insertAdapter = EntityUpsertAdapter(database, this, 14)

    init {
        ArticleUpdateAdapter(database, false, 7)
        UpdateStatementAdapter(database, this, 14)
        UpdateSqlStatement(database, 28)
    }

    companion object {
    }
}
