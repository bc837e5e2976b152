// Kotlin's CollectionsKt.collectionSizeOrDefault (kotlin.collections) under the shrinker name
// kotlin.collections.o_2: o gives a collection's size, else the default.
package kotlin.collections;

public final class o_2 {
    private o_2() {}

    public static int o(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
