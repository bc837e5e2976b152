// Kotlin's Intrinsics.areEqual (kotlin.jvm.internal) under the shrinker name kotlin.jvm.internal.q_2.
package kotlin.jvm.internal;

public final class q_2 {
    private q_2() {}

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
