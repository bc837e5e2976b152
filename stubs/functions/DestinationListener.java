// Kotlin's function type Function1 (kotlin.jvm.functions.Function1) under the name functions.DestinationListener.
package functions;

public interface DestinationListener extends kotlin.jvm.functions.Function1<Object, Object>, app.coroutines.intrinsics.FunctionBase {
}
