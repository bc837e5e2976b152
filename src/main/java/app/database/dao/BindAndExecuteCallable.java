/*
 * Runs one two-parameter statement for one of eight DAO classes, chosen by variant, and returns
 * G_2.a when it completes. Each branch casts dao to its DAO type and takes a statement from that
 * DAO's pool field with a(). It then gives n2 the timestamp at index 1 and M0 the uuid at index 2.
 * After that it calls database.c(), the statement's b(), database.p() and database.k() in that
 * order. An inner finally block makes k() follow c() even if b() or p() throws. An outer finally
 * block passes the statement to the pool's f().
 */
package app.database.dao;

import java.util.concurrent.Callable;

/**
 * The variant must match the concrete type of dao, or the cast in call() throws a
 * ClassCastException before any statement is touched.
 */
public final class BindAndExecuteCallable implements Callable<Object> {
    // Selects which DAO's shared statement call() runs.
    public final int variant;
    public final Object dao;
    /**
     * Passed to n2 at index 1 in every branch.
     */
    public final long timestamp;
    /**
     * Passed to M0 at index 2 in every branch.
     */
    public final String uuid;

    public BindAndExecuteCallable(Object dao, long timestamp, String uuid, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.timestamp = timestamp;
        this.uuid = uuid;
    }

    @Override
    public final Object call() {
        int variant = this.variant;
        if (variant == 0) {
            ArticleDaoImpl articleDaoImpl = (ArticleDaoImpl) this.dao;
            H1.B_2 statementPool = articleDaoImpl.deletionAdapter;
            H1.v_2 database = articleDaoImpl.database;
            // a() and the two parameter calls run before either try block. Once the outer try is
            // entered, f(statement) runs whether c(), b(), p() or k() succeeds or throws.
            M1.j_2 statement = statementPool.a();
            statement.n2(1, this.timestamp);
            statement.M0(2, this.uuid);
            try {
                // p() is reached only when b() returns normally. k() in the finally block runs
                // either way, so a throwing b() is followed by k() without p().
                database.c();
                try {
                    statement.b();
                    database.p();
                    // Every branch returns this same constant, so callers get no result back from
                    // b().
                    return app.coroutines.intrinsics.G_2.a;
                } finally {
                    database.k();
                }
            } finally {
                statementPool.f(statement);
            }
        } else if (variant == 1) {
            // Variants 1 to 6 repeat variant 0's sequence step for step. They differ only in the
            // DAO cast and the pool field that supplies the statement.
            DeliveryNoteDaoImpl deliveryNoteDaoImpl = (DeliveryNoteDaoImpl) this.dao;
            H1.B_2 statementPool = deliveryNoteDaoImpl.updateStatement16;
            H1.v_2 database = deliveryNoteDaoImpl.database;
            M1.j_2 statement = statementPool.a();
            statement.n2(1, this.timestamp);
            statement.M0(2, this.uuid);
            try {
                database.c();
                try {
                    statement.b();
                    database.p();
                    return app.coroutines.intrinsics.G_2.a;
                } finally {
                    database.k();
                }
            } finally {
                statementPool.f(statement);
            }
        } else if (variant == 2) {
            FormDefinitionDao formDefinitionDao = (FormDefinitionDao) this.dao;
            H1.B_2 statementPool = formDefinitionDao.__deleteAdapterOfFormDefinitionEntity;
            H1.v_2 database = formDefinitionDao.__db;
            M1.j_2 statement = statementPool.a();
            statement.n2(1, this.timestamp);
            statement.M0(2, this.uuid);
            try {
                database.c();
                try {
                    statement.b();
                    database.p();
                    return app.coroutines.intrinsics.G_2.a;
                } finally {
                    database.k();
                }
            } finally {
                statementPool.f(statement);
            }
        } else if (variant == 3) {
            InvoiceDaoImpl invoiceDaoImpl = (InvoiceDaoImpl) this.dao;
            H1.B_2 statementPool = invoiceDaoImpl.purgeStatement;
            H1.v_2 database = invoiceDaoImpl.database;
            M1.j_2 statement = statementPool.a();
            statement.n2(1, this.timestamp);
            statement.M0(2, this.uuid);
            try {
                database.c();
                try {
                    statement.b();
                    database.p();
                    return app.coroutines.intrinsics.G_2.a;
                } finally {
                    database.k();
                }
            } finally {
                statementPool.f(statement);
            }
        } else if (variant == 4) {
            MediaAttachmentDaoImpl mediaAttachmentDaoImpl = (MediaAttachmentDaoImpl) this.dao;
            H1.B_2 statementPool = mediaAttachmentDaoImpl.findByUuidStatement;
            H1.v_2 database = mediaAttachmentDaoImpl.database;
            M1.j_2 statement = statementPool.a();
            statement.n2(1, this.timestamp);
            statement.M0(2, this.uuid);
            try {
                database.c();
                try {
                    statement.b();
                    database.p();
                    return app.coroutines.intrinsics.G_2.a;
                } finally {
                    database.k();
                }
            } finally {
                statementPool.f(statement);
            }
        } else if (variant == 5) {
            RepairReportDaoImpl repairReportDaoImpl = (RepairReportDaoImpl) this.dao;
            H1.B_2 statementPool = repairReportDaoImpl.statementAdapter;
            H1.v_2 database = repairReportDaoImpl.database;
            M1.j_2 statement = statementPool.a();
            statement.n2(1, this.timestamp);
            statement.M0(2, this.uuid);
            try {
                database.c();
                try {
                    statement.b();
                    database.p();
                    return app.coroutines.intrinsics.G_2.a;
                } finally {
                    database.k();
                }
            } finally {
                statementPool.f(statement);
            }
        } else if (variant == 6) {
            SyncClientDao syncClientDao = (SyncClientDao) this.dao;
            H1.B_2 statementPool = syncClientDao.__preparedStmtOfRevoke;
            H1.v_2 database = syncClientDao.__db;
            M1.j_2 statement = statementPool.a();
            statement.n2(1, this.timestamp);
            statement.M0(2, this.uuid);
            try {
                database.c();
                try {
                    statement.b();
                    database.p();
                    return app.coroutines.intrinsics.G_2.a;
                } finally {
                    database.k();
                }
            } finally {
                statementPool.f(statement);
            }
        } else if (variant != 7) {
            UserDaoImpl userDaoImpl = (UserDaoImpl) this.dao;
            H1.B_2 statementPool = userDaoImpl.updateAdapter;
            H1.v_2 database = userDaoImpl.__db;
            M1.j_2 statement = statementPool.a();
            statement.n2(1, this.timestamp);
            statement.M0(2, this.uuid);
            try {
                database.c();
                try {
                    statement.b();
                    database.p();
                    return app.coroutines.intrinsics.G_2.a;
                } finally {
                    database.k();
                }
            } finally {
                statementPool.f(statement);
            }
        } else {
            TimeEntryDaoImpl timeEntryDaoImpl = (TimeEntryDaoImpl) this.dao;
            H1.B_2 statementPool = timeEntryDaoImpl.transactionHelper;
            H1.v_2 database = timeEntryDaoImpl.database;
            M1.j_2 statement = statementPool.a();
            statement.n2(1, this.timestamp);
            statement.M0(2, this.uuid);
            try {
                database.c();
                try {
                    statement.b();
                    database.p();
                    return app.coroutines.intrinsics.G_2.a;
                } finally {
                    database.k();
                }
            } finally {
                statementPool.f(statement);
            }
        }
    }
}
