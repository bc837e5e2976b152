/*
 * Writes one NumberRangeEntity, passing it to updateAdapter.h for variant 0 or to
 * insertAdapter.insert for any other value. The call sits between database.c() and database.k().
 * The method returns G_2.a.
 */
package app.database.dao;

import de.norvoto.pro.core.database.entity.NumberRangeEntity;

import java.util.concurrent.Callable;

public final class NumberRangeWriteCallable implements Callable<Object> {
    // 0 writes through the update adapter, anything else through the insert adapter.
    public final int variant;
    public final NumberRangeDaoImpl dao;
    public final NumberRangeEntity entity;

    public NumberRangeWriteCallable(NumberRangeDaoImpl numberRangeDaoImpl, NumberRangeEntity numberRangeEntity, int variant) {
        this.variant = variant;
        this.dao = numberRangeDaoImpl;
        this.entity = numberRangeEntity;
    }

    @Override
    public final Object call() {
        int variant = this.variant;
        if (variant == 0) {
            H1.v_2 database = this.dao.database;
            // k() in the finally block follows c() even when the adapter call throws. p() is
            // reached only after the adapter call returns normally.
            database.c();
            try {
                this.dao.updateAdapter.h(this.entity);
                database.p();
                return app.coroutines.intrinsics.G_2.a;
            } finally {
                database.k();
            }
        } else {
            H1.v_2 database = this.dao.database;
            database.c();
            try {
                this.dao.insertAdapter.insert(this.entity);
                database.p();
                return app.coroutines.intrinsics.G_2.a;
            } finally {
                database.k();
            }
        }
    }
}
