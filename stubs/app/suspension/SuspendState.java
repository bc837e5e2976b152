// Kotlin's CoroutineSingletons (kotlin.coroutines.intrinsics, an internal enum) under the shrinker
// name app.suspension.SuspendState (app.forms and app.sync steps). Lowered code keeps COROUTINE_SUSPENDED in a local of
// this type, which the real enum can't fill under another name; the real marker that suspending
// calls return is n5.a_2.COROUTINE_SUSPENDED, and this constant is never compared with it.
package app.suspension;

public enum SuspendState {
    COROUTINE_SUSPENDED
}
