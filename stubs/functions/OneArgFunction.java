// Kotlin's function type Function1 (kotlin.jvm.functions.Function1) under the name functions.OneArgFunction.
package functions;

public interface OneArgFunction extends kotlin.jvm.functions.Function1<Object, Object>, app.coroutines.intrinsics.FunctionBase {
}
