// Kotlin's MapsKt.mapCapacity (kotlin.collections, the initial capacity of a map built from n
// entries) under the shrinker name kotlin.collections.C_2.
package kotlin.collections;

public final class C_2 {
    private C_2() {}

    public static int a(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
