// Kotlin's CoroutineSingletons (kotlin.coroutines.intrinsics) under its shrinker name n5.a_2:
// COROUTINE_SUSPENDED is the real marker a suspending call returns.
package n5;

public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private a_2() {}
}
