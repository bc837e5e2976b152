/*
 * Writes one SmtpConfigEntity through the DAO's adapters inside a __db c()/p()/k() bracket, using
 * the update adapter for kind 0 and the insertion adapter for any other kind, and returns G_2.a on
 * success.
 */
package app.database.dao;

import de.norvoto.pro.core.database.entity.SmtpConfigEntity;

import java.util.concurrent.Callable;

public final class SmtpConfigWriter implements Callable {
    public final int kind;
    public final SmtpConfigDaoImpl dao;
    public final SmtpConfigEntity entity;

    public SmtpConfigWriter(SmtpConfigDaoImpl smtpConfigDaoImpl, SmtpConfigEntity smtpConfigEntity, int i) {
        this.kind = i;
        this.dao = smtpConfigDaoImpl;
        this.entity = smtpConfigEntity;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                SmtpConfigDaoImpl smtpConfigDaoImpl = this.dao;
                H1.v_2 roomDatabase = smtpConfigDaoImpl.__db;
                roomDatabase.c();
                try {
                    smtpConfigDaoImpl.updateAdapter.h(this.entity);
                    // p() is reached only when the adapter call returns normally, while k() runs
                    // in the finally on every path, so a throwing adapter skips p() but still
                    // reaches k().
                    roomDatabase.p();
                    return app.coroutines.intrinsics.G_2.a;
                } finally {
                    roomDatabase.k();
                }
            // Every kind other than 0 lands here, including 1 and any negative value.
            default:
                SmtpConfigDaoImpl smtpConfigDaoImpl2 = this.dao;
                H1.v_2 roomDatabase2 = smtpConfigDaoImpl2.__db;
                roomDatabase2.c();
                try {
                    smtpConfigDaoImpl2.insertionAdapter.insert(this.entity);
                    roomDatabase2.p();
                    return app.coroutines.intrinsics.G_2.a;
                } finally {
                    roomDatabase2.k();
                }
        }
    }
}
