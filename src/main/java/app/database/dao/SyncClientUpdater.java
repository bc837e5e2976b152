/*
 * Runs a three-value write on a SyncClientDao's pooled statement field. It takes an M1.j_2 from
 * statementPool.a(), binds isRevoked, now and deviceId, runs b() between __db.c() and __db.p(),
 * and hands the M1.j_2 back through f(). Both branches of call() do exactly the same steps, so
 * kind has no effect on the outcome.
 */
package app.database.dao;

import java.util.concurrent.Callable;

/**
 * Runs one pooled update with three bound values. Every kind expects the owner to be a
 * SyncClientDao; a mismatched owner fails with ClassCastException.
 */
public final class SyncClientUpdater implements Callable {
    public final int kind;
    public final Object owner;
    public final boolean isRevoked;
    public final long now;
    public final String deviceId;

    public SyncClientUpdater(Object obj, boolean z, long j, String str, int i) {
        this.kind = i;
        this.owner = obj;
        this.isRevoked = z;
        this.now = j;
        this.deviceId = str;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                SyncClientDao syncClientDao = (SyncClientDao) this.owner;
                H1.B_2 statementPool = syncClientDao.__deleteAdapterOfSyncClientEntity;
                H1.v_2 roomDatabase = syncClientDao.__db;
                M1.j_2 acquire = statementPool.a();
                // Position 1 takes 1L for true and 0L for false; positions 2 and 3 take now and
                // deviceId, in that order.
                acquire.n2(1, this.isRevoked ? 1L : 0L);
                acquire.n2(2, this.now);
                acquire.M0(3, this.deviceId);
                // The outer finally hands the statement back through f() even when c(), b() or p()
                // throws; the inner finally reaches k() on every path, and p() runs only after b()
                // returns.
                try {
                    roomDatabase.c();
                    try {
                        acquire.b();
                        roomDatabase.p();
                        return app.coroutines.intrinsics.G_2.a;
                    } finally {
                        roomDatabase.k();
                    }
                } finally {
                    statementPool.f(acquire);
                }
            // Every other kind, including 1, repeats the kind 0 steps unchanged.
            default:
                SyncClientDao clientStateDatabase = (SyncClientDao) this.owner;
                H1.B_2 statementPool2 = clientStateDatabase.__deleteAdapterOfSyncClientEntity;
                H1.v_2 roomDatabase2 = clientStateDatabase.__db;
                M1.j_2 acquire2 = statementPool2.a();
                acquire2.n2(1, this.isRevoked ? 1L : 0L);
                acquire2.n2(2, this.now);
                acquire2.M0(3, this.deviceId);
                try {
                    roomDatabase2.c();
                    try {
                        acquire2.b();
                        roomDatabase2.p();
                        return app.coroutines.intrinsics.G_2.a;
                    } finally {
                        roomDatabase2.k();
                    }
                } finally {
                    statementPool2.f(acquire2);
                }
        }
    }
}
