// Kotlin's ArraysKt (kotlin.collections) under the shrinker name kotlin.collections.k_2, judged from
// the callers: M toSet (what setOf(vararg) builds), u filterNotNull (what listOfNotNull(vararg) builds).
package kotlin.collections;

import java.util.List;
import java.util.Set;

public final class k_2 {
    private k_2() {}

    public static <T> Set<T> M(T[] elements) {
        return ArraysKt.toSet(elements);
    }

    public static <T> List<T> u(T[] elements) {
        return ArraysKt.filterNotNull(elements);
    }
}
