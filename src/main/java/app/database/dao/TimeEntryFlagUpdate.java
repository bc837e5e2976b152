/*
 * Executes one parameterized statement taken from holder.purgeStatement. call() binds five
 * positional values and runs the statement between db.c() and db.p(), with db.k() in a finally. An
 * outer finally then returns the statement object to the pool.
 */
package app.database.dao;

import H1.B_2;
import H1.v_2;
import M1.j_2;
import app.coroutines.intrinsics.G_2;

import java.util.concurrent.Callable;

/**
 * Binds the values to the pooled time entry update statement and runs it in a transaction.
 */
public final class TimeEntryFlagUpdate implements Callable {
    public final String uuid;
    public final long timestamp;
    public final long count;
    public final boolean flag;
    public final TimeEntryDaoImpl holder;

    public TimeEntryFlagUpdate(TimeEntryDaoImpl holder, long timestamp, long count, boolean flag, String uuid) {
        this.holder = holder;
        this.timestamp = timestamp;
        this.count = count;
        this.flag = flag;
        this.uuid = uuid;
    }

    @Override
    public final Object call() {
        TimeEntryDaoImpl h = this.holder;
        B_2 pool = h.purgeStatement;
        v_2 db = h.database;
        j_2 queryObj = pool.a();
        queryObj.n2(1, this.timestamp);
        queryObj.n2(2, this.count);
        // The boolean is bound as a long, true as 1 and false as 0.
        queryObj.n2(3, (long)(this.flag ? 1 : 0));
        // Position 4 receives the same timestamp as position 1.
        queryObj.n2(4, this.timestamp);
        queryObj.M0(5, this.uuid);
        try {
            db.c();
            try {
                queryObj.b();
                db.p();
                return G_2.a;
            } finally {
                db.k();
            }
        } finally {
            // Runs after db.k(), whether execution succeeded or threw, so the pooled object goes
            // back in both cases.
            pool.f(queryObj);
        }
    }
}
