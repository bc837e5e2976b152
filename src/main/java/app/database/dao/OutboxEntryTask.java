/*
 * Writes one OutboxEntryEntity through an OutboxDaoImpl between calls to c() and k() on its
 * database, choosing the adapter by kind: kind 0 passes the entity to outboxCountAdapter.h, and
 * every other kind passes it to outboxEntryAdapter.insert.
 */
package app.database.dao;

import H1.v_2;

import de.norvoto.pro.core.database.entity.OutboxEntryEntity;

import app.coroutines.intrinsics.G_2;

import java.util.concurrent.Callable;

public final class OutboxEntryTask implements Callable {
    public final OutboxEntryEntity entity;

    public final OutboxDaoImpl dao;

    // Selects which adapter call() uses
    public final int kind;

    public OutboxEntryTask(OutboxDaoImpl outboxDao, OutboxEntryEntity outboxEntryEntity, int i) {
        this.kind = i;
        this.dao = outboxDao;
        this.entity = outboxEntryEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                OutboxDaoImpl outboxDao = this.dao;
                v_2 roomDatabase = outboxDao.database;
                // c() is called before the try, so k() in finally runs only once c() has returned;
                // p() is reached only when the adapter call does not throw, and G_2.a is returned
                // instead of any adapter result.
                roomDatabase.c();
                try {
                    outboxDao.outboxCountAdapter.h(this.entity);
                    roomDatabase.p();
                    return G_2.a;
                } finally {
                    roomDatabase.k();
                }
            }

            default: {
                OutboxDaoImpl outboxDao = this.dao;
                v_2 roomDatabase = outboxDao.database;
                roomDatabase.c();
                try {
                    outboxDao.outboxEntryAdapter.insert(this.entity);
                    roomDatabase.p();
                    return G_2.a;
                } finally {
                    roomDatabase.k();
                }
            }
        }
    }
}
