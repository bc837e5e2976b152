// Kotlin's function type Function3 (kotlin.jvm.functions.Function3) under the name app.functions.TriCallback.
package app.functions;

public interface TriCallback extends kotlin.jvm.functions.Function3<Object, Object, Object, Object>, app.coroutines.intrinsics.FunctionBase {
}
