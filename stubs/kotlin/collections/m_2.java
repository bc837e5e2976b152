// Kotlin's CollectionsKt (kotlin.collections, the part in _Collections.kt) under the shrinker name
// kotlin.collections.m_2, judged from the callers: C distinct, E dropLast(1), G first, P last,
// S minus(element), V plus(elements), W plus(element), d0 sortedWith, e0 take (count first),
// g0 toIntArray.
package kotlin.collections;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public final class m_2 {
    private m_2() {}

    public static <T> List<T> C(Iterable<? extends T> items) {
        return CollectionsKt.distinct(items);
    }

    public static <T> List<T> E(List<? extends T> items) {
        return CollectionsKt.dropLast(items, 1);
    }

    public static <T> T G(List<? extends T> items) {
        return CollectionsKt.first(items);
    }

    public static <T> T P(List<? extends T> items) {
        return CollectionsKt.last(items);
    }

    public static <T> List<T> S(Iterable<? extends T> items, T element) {
        return CollectionsKt.minus(items, element);
    }

    public static <T> List<T> V(Collection<? extends T> items, Iterable<? extends T> elements) {
        return CollectionsKt.plus(items, elements);
    }

    public static <T> List<T> W(Collection<? extends T> items, T element) {
        return CollectionsKt.plus(items, element);
    }

    public static <T> List<T> d0(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static <T> List<T> e0(int count, Iterable<? extends T> items) {
        return CollectionsKt.take(items, count);
    }

    public static int[] g0(Collection<Integer> items) {
        return CollectionsKt.toIntArray(items);
    }
}
