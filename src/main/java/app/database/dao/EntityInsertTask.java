/*
 * Passes a list of entities to one of two adapters on an OrderDaoImpl2, between calls to
 * database.c() and database.k(), and returns G_2.a.
 */
package app.database.dao;

import H1.v_2;
import app.coroutines.intrinsics.G_2;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Führt abhängig vom Modus einen der beiden Adapter des DAO für die übergebenen Einträge
 * innerhalb einer Transaktion aus.
 */
public final class EntityInsertTask implements Callable<Object> {

    public final int insertAdapterIndex;

    public final OrderDaoImpl2 dao;

    public final List entities;

    public EntityInsertTask(
            OrderDaoImpl2 dao,
            List entities,
            int insertAdapterIndex
    ) {
        super();

        this.insertAdapterIndex = insertAdapterIndex;
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object call() {
        final OrderDaoImpl2 dao = this.dao;
        final v_2 database = dao.database;
        final List entities = this.entities;

        // c() is called before the try, so k() in the finally runs only after c() has returned,
        // and p() is reached only when the adapter call completes without throwing.
        database.c();

        try {
            Object result;
            // 0 selects orderInsertionAdapter; any other value uses orderDeletionAdapter, whose
            // method is also named insert; both receive the same list.
            switch (this.insertAdapterIndex) {
                case 0:
                    dao.orderInsertionAdapter.insert(entities);
                    result = G_2.a;
                    break;
                default:
                    dao.orderDeletionAdapter.insert(entities);
                    result = G_2.a;
                    break;
            }

            database.p();
            return result;
        } finally {
            database.k();
        }
    }
}
