// Kotlin's function type Function1 (kotlin.jvm.functions.Function1) under the name app.functions.DestinationListener.
package app.functions;

public interface DestinationListener extends kotlin.jvm.functions.Function1<Object, Object>, app.coroutines.intrinsics.FunctionBase {
}
