// Kotlin's function type Function1 (kotlin.jvm.functions.Function1) under the name callbacks.DestinationListener.
package callbacks;

public interface DestinationListener extends kotlin.jvm.functions.Function1<Object, Object>, app.coroutines.intrinsics.FunctionBase {
}
