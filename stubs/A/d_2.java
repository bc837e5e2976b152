// Shrinker-merged static helpers under A.d_2. g: Compose's Row measure policy for a spacing and a
// vertical alignment (rowMeasurePolicy). f: the coroutine context Room's CoroutinesRoom.execute
// runs a DAO write on: the open transaction's dispatcher (androidx.room.TransactionElement under the
// key given), else the database's transaction dispatcher (the one Room keeps in its backing map).
package A;

import androidx.room.RoomDatabase;
import androidx.room.TransactionElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorsKt;

public final class d_2 {
    private d_2() {}

    public static Y.m0_2 g(Number space, androidx.compose.ui.Alignment.Vertical alignment, Object composer, int changed) {
        return Y.l0_2.b(Y.LayoutsKt.h(space), alignment, composer, changed);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static CoroutineContext f(CoroutineContext context, CoroutineContext.Key<?> key, RoomDatabase db) {
        CoroutineContext.Element element = context.get((CoroutineContext.Key) key);
        if (element instanceof TransactionElement) {
            return ((TransactionElement) element).getTransactionDispatcher$room_ktx_release();
        }
        return (CoroutineContext) db.getBackingFieldMap().computeIfAbsent("TransactionDispatcher",
                k -> ExecutorsKt.from(db.getTransactionExecutor()));
    }
}
