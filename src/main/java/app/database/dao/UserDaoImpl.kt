/*
 * Reads and writes users. Reads go through UserQueryCallable (0 one user, 1 a list, 2 an observed
 * list, 3 an observed user), writes through EntityWriter kinds 2 and 3 and the pooled
 * WriteStatement kinds 1 (active flag) and 2 (soft delete), with the same m() and j() dispatch as
 * the other DAOs.
 */
package app.database.dao

import app.converters.EnumConverters
import de.norvoto.pro.core.database.entity.UserEntity
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class UserDaoImpl(@JvmField val __db: H1.v_2) : UserDao {

    @JvmField val converters = EnumConverters()
    /**
     * Exposed as a field so the writer callables given this DAO can reach it.
     */
    @JvmField val insertionAdapter = EntityUpsertAdapter(__db, this, 16)

    init {
        UpdateStatementAdapter(__db, this, 16)
    }

    @JvmField val activeStatement = WriteStatement(__db, 1)
    @JvmField val updateAdapter = WriteStatement(__db, 2)

    companion object {
    }

    /**
     * The prefix must match exactly and only non-deleted users are searched. LIMIT 1 yields a
     * single row even if several users share a prefix.
     */
    override suspend fun findByEmployeePrefix(employeePrefix: String): UserEntity? {
        val statement = H1.g_2.a(1, "SELECT * FROM users WHERE employeePrefix = ? AND isDeleted = 0 LIMIT 1")
        statement.M0(1, employeePrefix)
        return H1.g_2.c(__db, androidx.sqlite.db.SupportSQLiteCompat.Api16Impl.createCancellationSignal(), UserQueryCallable(this, statement, 0))
    }

    override suspend fun getActiveUsers(): List<UserEntity> {
        // NOCASE compares ASCII letters without case, so "alpha" sorts before "Beta" rather than
        // after it.
        val statement = H1.g_2.a(0, "SELECT * FROM users WHERE isActive = 1 AND isDeleted = 0 ORDER BY displayName COLLATE NOCASE ASC")
        return H1.g_2.c(__db, androidx.sqlite.db.SupportSQLiteCompat.Api16Impl.createCancellationSignal(), UserQueryCallable(this, statement, 1))
    }

    /**
     * Same query as getActiveUsers but observed; change both together.
     */
    override fun observeActiveUsers(): Flow<List<UserEntity>> {
        val statement = H1.g_2.a(0, "SELECT * FROM users WHERE isActive = 1 AND isDeleted = 0 ORDER BY displayName COLLATE NOCASE ASC")
        return R6.j_2(H1.d_2(__db, arrayOf("users"), UserQueryCallable(this, statement, 2), null))
    }

    /**
     * Unlike observeActiveUsers, this includes inactive users and drops only soft-deleted ones.
     */
    override fun observeUsers(): Flow<List<UserEntity>> {
        val statement = H1.g_2.a(0, "SELECT * FROM users WHERE isDeleted = 0 ORDER BY displayName COLLATE NOCASE ASC")
        return R6.j_2(H1.d_2(__db, arrayOf("users"), UserQueryCallable(this, statement, 2), null))
    }

    /**
     * No isDeleted filter here, so a soft-deleted user is still returned by uuid.
     */
    override fun observeUserByUuid(uuid: String): Flow<UserEntity?> {
        val statement = H1.g_2.a(1, "SELECT * FROM users WHERE uuid = ? LIMIT 1")
        statement.M0(1, uuid)
        return R6.j_2(H1.d_2(__db, arrayOf("users"), UserQueryCallable(this, statement, 3), null))
    }

    override suspend fun saveUser(user: UserEntity) = run(EntityWriter(this, 2, user))

    override suspend fun upsertAll(users: List<UserEntity>) = run(EntityWriter(this, 3, users))

    /**
     * Values go to indexes 1 to 3 as the active flag (1 or 0), updatedAt and uuid. __db.p() is
     * called only after statement.b() returns, __db.k() always follows, and the outer finally
     * gives the statement back to activeStatement even when execution throws.
     */
    override suspend fun setClientActive(uuid: String, active: Boolean, updatedAt: Long) = run {
        val statement = activeStatement.a()
        statement.n2(1, if (active) 1L else 0L)
        statement.n2(2, updatedAt)
        statement.M0(3, uuid)
        try {
            __db.c()
            try {
                statement.b()
                __db.p()
            } finally {
                __db.k()
            }
        } finally {
            activeStatement.f(statement)
        }
    }

    /**
     * updatedAt is passed before uuid, the reverse of this method's parameter order.
     */
    override suspend fun removeClient(uuid: String, updatedAt: Long) = run(BindAndExecuteCallable(this, updatedAt, uuid, 8))

    /**
     * Runs the task directly only when both __db.m() and __db.j() return true. Otherwise it runs
     * inside withContext with a context built from the caller's context, H1.C_2.b and __db.
     */
    private suspend fun run(task: java.util.concurrent.Callable<*>) {
        if (!__db.m() || !__db.j()) {
            withContext(A.d_2.f(coroutineContext, H1.C_2.b, __db)) { task.call() }
        } else task.call()
    }
}
