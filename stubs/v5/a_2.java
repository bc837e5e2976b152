// Kotlin's function type Function0 (kotlin.jvm.functions.Function0) under its shrinker name v5.a_2.
// Lowered callers use it raw, beside SuspendLambda's Function<Object>, so it is fixed to Object.
package v5;

public interface a_2 extends kotlin.jvm.functions.Function0<Object>, app.coroutines.intrinsics.FunctionBase {
}
