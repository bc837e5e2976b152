// Kotlin stdlib's CollectionsKt (kotlin.collections, listOf of one element) under its shrinker name H2.A2_2.
package H2;

public final class A2_2 {
    private A2_2() {}

    /** c: listOf(element), an immutable list of one element. */
    public static <T> java.util.List<T> c(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
