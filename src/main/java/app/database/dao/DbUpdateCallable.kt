/*
 * Each instance binds its fields into one parameterised update and executes it, with kind choosing
 * both the DAO and the SQL. Kinds 0, 1 and 3 take a statement from the DAO and bind a nullable
 * enum name at position 1, then the timestamp and the uuid, and give the statement back through f
 * afterwards. Kind 2 binds the uuid, the timestamp and a string, in that order. The else branch
 * builds its SQL on every call because its IN list grows with the uuid list. Every branch calls
 * b() between roomDatabase.c() and k(), calls p() only after b() returns, and returns Unit.
 */
package app.database.dao

import de.norvoto.pro.core.database.model.ConflictResolution
import de.norvoto.pro.core.database.model.InvoiceStatus
import de.norvoto.pro.core.database.model.OrderStatus
import java.util.concurrent.Callable

// Runs one of the DAOs' update statements inside a transaction; [kind] selects which one.
class DbUpdateCallable(val argument: Any?, val value: Any?, val updatedAt: Long, val entityUuid: String, val kind: Int) : Callable<Any?> {

    /**
     * Fixes kind 2. Its parameter order differs from the primary constructor, so value lands in
     * the String slot that is read at position 3.
     */
    constructor(argument: SyncClientDao, entityUuid: String, updatedAt: Long, value: String) : this(argument, value, updatedAt, entityUuid, 2)

    /**
     * Fixes kind 4, which reaches the else branch. The uuid list goes in argument and the DAO goes
     * in value, which is the reverse of the other kinds.
     */
    constructor(argument: ArrayList<*>, value: TimeEntryDaoImpl, entityUuid: String, updatedAt: Long) : this(argument, value, updatedAt, entityUuid, 4)

    override fun call(): Any? {
        when (this.kind) {
            0 -> {
                val invoiceDao = this.argument as InvoiceDaoImpl
                val statement = invoiceDao.markDeletedStatement
                val roomDatabase = invoiceDao.database
                val acquire = statement.a()
                val obj = this.value as InvoiceStatus?
                if (obj == null) acquire.Q4(1) else acquire.M0(1, obj.name)
                acquire.n2(2, this.updatedAt)
                acquire.M0(3, this.entityUuid)
                // The nested finally blocks run k() even when b() throws, and then give acquire
                // back through f. The return inside the try still passes through both of them.
                try {
                    roomDatabase.c()
                    try {
                        acquire.b()
                        roomDatabase.p()
                        return Unit
                    } finally {
                        roomDatabase.k()
                    }
                } finally {
                    statement.f(acquire)
                }
            }

            1 -> {
                val orderDao = this.argument as OrderDaoImpl2
                val statement = orderDao.updateStatement15
                val roomDatabase = orderDao.database
                val acquire2 = statement.a()
                val obj2 = this.value as OrderStatus?
                if (obj2 == null) acquire2.Q4(1)
                else acquire2.M0(1, obj2.name)
                acquire2.n2(2, this.updatedAt)
                acquire2.M0(3, this.entityUuid)

                try {
                    roomDatabase.c()

                    try {
                        acquire2.b()
                        roomDatabase.p()
                    } finally {
                        roomDatabase.k()
                    }
                } finally {
                    statement.f(acquire2)
                }

                return Unit
            }

            2 -> {
                val syncClientDao = this.argument as SyncClientDao
                val roomDatabase = syncClientDao.__db
                val statement = syncClientDao.__preparedStmtOfSoftDeleteClient
                val acquire3 = statement.a()
                // Unlike the other kinds, the uuid comes first here and value comes last. Value
                // must be a String.
                acquire3.M0(1, this.entityUuid)
                acquire3.n2(2, this.updatedAt)
                acquire3.M0(3, this.value as String)

                try {
                    roomDatabase.c()
                    try {
                        acquire3.b()
                        roomDatabase.p()
                    } finally {
                        roomDatabase.k()
                    }
                } finally {
                    statement.f(acquire3)
                }

                return Unit
            }

            3 -> {
                val syncConflictDao = this.argument as SyncConflictDao
                val statement = syncConflictDao.__deleteAdapterOfSyncConflictEntity
                val roomDatabase = syncConflictDao.__db
                val acquire4 = statement.a()
                val obj3 = this.value as ConflictResolution?
                if (obj3 == null) acquire4.Q4(1)
                else acquire4.M0(1, obj3.name)
                acquire4.n2(2, this.updatedAt)
                // updatedAt is bound twice, at positions 2 and 3, so both of those placeholders
                // get the same timestamp.
                acquire4.n2(3, this.updatedAt)
                acquire4.M0(4, this.entityUuid)

                try {
                    roomDatabase.c()
                    try {
                        acquire4.b()
                        roomDatabase.p()
                    } finally {
                        roomDatabase.k()
                    }
                } finally {
                    statement.f(acquire4)
                }

                return Unit
            }

            else -> {
                // For three uuids the loop yields IN (?,?,?), because the comma is added after
                // every index except the last.
                val sb = StringBuilder("UPDATE time_entries SET isBilled = 1, billingPositionId = ?, updatedAt = ? WHERE uuid IN (")
                val argument = this.argument as ArrayList<String>
                val size = argument.size
                for (index in 0 until size) {
                    sb.append("?")
                    if (index < size - 1) {
                        sb.append(",")
                    }
                }
                val sql = sb.append(")").toString()
                val timeEntryDao = this.value as TimeEntryDaoImpl
                val database = timeEntryDao.database
                database.a()
                database.b()
                // The statement is obtained fresh from sql because its placeholder count depends
                // on the list size. Unlike the other kinds, no f call follows it.
                val acquire5 = database.g().l3().c1(sql)
                // entityUuid fills the billingPositionId placeholder, so every listed entry gets
                // that id and the same updatedAt.
                acquire5.M0(1, this.entityUuid)
                acquire5.n2(2, this.updatedAt)

                // List items start at position 3 because positions 1 and 2 are already taken. For
                // three uuids they land at 3, 4 and 5.
                var i = 3
                for (str in argument) {
                    acquire5.M0(i, str)
                    ++i
                }

                val roomDatabase = timeEntryDao.database
                // Here c() runs after binding and outside any outer try, so finally guarantees
                // only k().
                roomDatabase.c()
                try {
                    acquire5.b()
                    roomDatabase.p()
                } finally {
                    roomDatabase.k()
                }

                return Unit
            }
        }
    }
}
