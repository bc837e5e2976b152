// Room's TransactionElement (androidx.room.TransactionElement, internal to room-ktx) under its
// shrinker name H1.C_2: b is its coroutine-context key.
package H1;

import kotlin.coroutines.CoroutineContext;

public final class C_2 {
    public static final CoroutineContext.Key<?> b = androidx.room.TransactionElement.Key;

    private C_2() {}
}
