// Room's entity adapters under the shrinker name H1.j_2: mode 1 is an EntityInsertionAdapter, mode 0 an
// EntityDeletionOrUpdateAdapter (androidx.room). d = createQuery, g = bind (statement as M1.j_2),
// j = insert(entity), i = insert or handle a list, h = handle(entity). Room's adapters do the work.
package H1

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

abstract class j_2(database: RoomDatabase, private val mode: Int) {
    abstract fun d(): String

    abstract fun g(statement: M1.j_2, entity: Any)

    private val insertion = object : EntityInsertionAdapter<Any>(database) {
        override fun createQuery(): String = d()
        override fun bind(statement: SupportSQLiteStatement, entity: Any) = g(M1.j_2(statement), entity)
    }

    private val update = object : EntityDeletionOrUpdateAdapter<Any>(database) {
        override fun createQuery(): String = d()
        override fun bind(statement: SupportSQLiteStatement, entity: Any) = g(M1.j_2(statement), entity)
    }

    fun j(entity: Any) = insertion.insert(entity)

    fun i(entities: Iterable<*>) {
        @Suppress("UNCHECKED_CAST")
        val items = entities as Iterable<Any>
        if (mode == 1) insertion.insert(items) else update.handleMultiple(items)
    }

    fun h(entity: Any): Int = update.handle(entity)
}
