// Kotlin's function type Function4 (kotlin.jvm.functions.Function4) under its shrinker name v5.p.
// Lowered callers use it raw, beside SuspendLambda's Function<Object>, so it is fixed to Object.
package v5;

public interface p extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>, app.coroutines.intrinsics.FunctionBase {
}
