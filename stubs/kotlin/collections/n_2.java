// Kotlin's CollectionsKt (kotlin.collections, the part in Collections.kt) under the shrinker name
// kotlin.collections.n_2: i listOf(vararg), m throwCountOverflow.
package kotlin.collections;

import java.util.List;

public final class n_2 {
    private n_2() {}

    @SafeVarargs
    public static <T> List<T> i(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void m() {
        CollectionsKt.throwCountOverflow();
    }
}
