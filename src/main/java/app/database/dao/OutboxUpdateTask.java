/*
 * Runs one pooled statement from an OutboxDaoImpl with a timestamp and a key, picked by kind: kind
 * 0 uses outboxUpdateAdapter, and every other kind uses updateStatement18. The statement is taken
 * from the pool with a(), filled, run with b() between the database's c() and p() calls, and
 * handed back with f() afterwards.
 */
package app.database.dao;

import H1.B_2;
import H1.v_2;
import M1.j_2;

import app.coroutines.intrinsics.G_2;

import java.util.concurrent.Callable;

public final class OutboxUpdateTask implements Callable {
    public final long timestamp;

    public final String key;

    public final OutboxDaoImpl dao;

    // Selects which statement call() runs
    public final int kind;

    public OutboxUpdateTask(OutboxDaoImpl outboxDao, long j, String str, int i) {
        this.kind = i;
        this.dao = outboxDao;
        this.timestamp = j;
        this.key = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                B_2 pool = this.dao.outboxUpdateAdapter;
                v_2 roomDatabase = this.dao.database;
                j_2 statement = pool.a();
                long j = this.timestamp;
                // Kind 0 passes the same timestamp at positions 1 and 2 and the key at position 3;
                // with a timestamp of 5000, both slots receive 5000.
                statement.n2(1, j);
                statement.n2(2, j);
                statement.M0(3, this.key);
                try {
                    roomDatabase.c();
                    try {
                        statement.b();
                        roomDatabase.p();
                        return G_2.a;
                    } finally {
                        roomDatabase.k();
                    }
                } finally {
                    // f() sits in the outer finally, so the statement goes back to the pool even
                    // when c(), b() or p() throws; k() in the inner finally runs before it.
                    pool.f(statement);
                }
            }

            default: {
                B_2 pool = this.dao.updateStatement18;
                v_2 roomDatabase = this.dao.database;
                j_2 statement = pool.a();
                // Here the timestamp goes to position 1 and the key to position 2, one slot fewer
                // than kind 0.
                statement.n2(1, this.timestamp);
                statement.M0(2, this.key);
                try {
                    roomDatabase.c();
                    try {
                        statement.b();
                        roomDatabase.p();
                        return G_2.a;
                    } finally {
                        roomDatabase.k();
                    }
                } finally {
                    pool.f(statement);
                }
            }
        }
    }
}
