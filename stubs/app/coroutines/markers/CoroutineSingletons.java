// Kotlin's CoroutineSingletons (kotlin.coroutines.intrinsics, an internal enum) under the shrinker
// name app.coroutines.markers.CoroutineSingletons (app.signature.ui.ResetSignatureEffect). Lowered code keeps COROUTINE_SUSPENDED in a local of
// this type, which the real enum can't fill under another name; the real marker that suspending
// calls return is n5.a_2.COROUTINE_SUSPENDED, and this constant is never compared with it.
package app.coroutines.markers;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
