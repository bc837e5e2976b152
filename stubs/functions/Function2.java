// Kotlin's function type Function2 (kotlin.jvm.functions.Function2) under the name functions.Function2.
package functions;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object>, app.coroutines.intrinsics.FunctionBase {
}
