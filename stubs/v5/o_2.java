// Kotlin's function type Function3 (kotlin.jvm.functions.Function3) under its shrinker name v5.o_2.
// Lowered callers use it raw, beside SuspendLambda's Function<Object>, so it is fixed to Object.
package v5;

public interface o_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object>, app.coroutines.intrinsics.FunctionBase {
}
