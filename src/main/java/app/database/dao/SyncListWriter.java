/*
 * Writes a whole list of entities through a FormDefinitionDao in one __db c()/p()/k() bracket.
 * Kind 0 passes the list to the insert adapter's i(), and every other kind passes it to the update
 * adapter's i(); the shared G_2.a is returned after success.
 */
package app.database.dao;

import java.util.List;
import java.util.concurrent.Callable;

public final class SyncListWriter implements Callable {
    public final int kind;
    public final FormDefinitionDao dao;
    public final List entities;

    public SyncListWriter(FormDefinitionDao formDefinitionDao, List list, int i) {
        this.kind = i;
        this.dao = formDefinitionDao;
        this.entities = list;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                FormDefinitionDao formDefinitionDao = this.dao;
                H1.v_2 roomDatabase = formDefinitionDao.__db;
                roomDatabase.c();
                try {
                    formDefinitionDao.__insertAdapterOfFormDefinitionEntity.i(this.entities);
                    // p() runs only when i() returns normally, while k() runs in the finally
                    // either way, so a failure partway through the list skips p().
                    roomDatabase.p();
                    return app.coroutines.intrinsics.G_2.a;
                } finally {
                    roomDatabase.k();
                }
            default:
                FormDefinitionDao formDefinitionDao2 = this.dao;
                H1.v_2 roomDatabase2 = formDefinitionDao2.__db;
                roomDatabase2.c();
                try {
                    formDefinitionDao2.__updateAdapterOfFormDefinitionEntity.i(this.entities);
                    roomDatabase2.p();
                    return app.coroutines.intrinsics.G_2.a;
                } finally {
                    roomDatabase2.k();
                }
        }
    }
}
