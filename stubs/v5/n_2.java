// Kotlin's function type Function2 (kotlin.jvm.functions.Function2) under its shrinker name v5.n_2.
// Lowered callers use it raw, beside SuspendLambda's Function<Object>, so it is fixed to Object.
package v5;

public interface n_2 extends kotlin.jvm.functions.Function2<Object, Object, Object>, app.coroutines.intrinsics.FunctionBase {
}
