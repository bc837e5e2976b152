/*
 * Holds EnumConverters and builds an upsert adapter and an update adapter, each given this
 * database, this DAO and the number 1.
 */
package app.database.dao

import androidx.room.RoomDatabase
import app.converters.EnumConverters

/**
 * Room DAO implementation.
 */
class OrderDaoImpl(
    private val database: RoomDatabase,
) : OrderDao {
    internal val converters = EnumConverters()

    private val insertionAdapter = EntityUpsertAdapter(database, this, 1)

    private val updateAdapter = EntityUpdateAdapter(database, this, 1)

    companion object
}
