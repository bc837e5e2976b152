// Kotlin's function type Function1 (kotlin.jvm.functions.Function1) under its shrinker name v5.k_2.
// Lowered callers use it raw, beside SuspendLambda's Function<Object>, so it is fixed to Object.
package v5;

public interface k_2 extends kotlin.jvm.functions.Function1<Object, Object>, app.coroutines.intrinsics.FunctionBase {
}
