// Kotlin's function type Function2 (kotlin.jvm.functions.Function2) under the name app.functions.BiCallback.
package app.functions;

public interface BiCallback extends kotlin.jvm.functions.Function2<Object, Object, Object>, app.coroutines.intrinsics.FunctionBase {
}
