// Kotlin's EmptyList (kotlin.collections, what emptyList() returns) under the shrinker name
// kotlin.collections.u_2: b is the empty list.
package kotlin.collections;

import java.util.List;

public final class u_2 {
    public static final List b = CollectionsKt.emptyList();

    private u_2() {}
}
