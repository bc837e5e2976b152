// Kotlin's function type Function2 (kotlin.jvm.functions.Function2) under the name functions.TwoArgFunction.
package functions;

public interface TwoArgFunction extends kotlin.jvm.functions.Function2<Object, Object, Object>, app.coroutines.intrinsics.FunctionBase {
}
