// Kotlin's function type Function4 (kotlin.jvm.functions.Function4) under the name app.functions.QuadCallback.
package app.functions;

public interface QuadCallback extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>, app.coroutines.intrinsics.FunctionBase {
}
