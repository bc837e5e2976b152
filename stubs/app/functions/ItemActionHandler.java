// Kotlin's function type Function3 (kotlin.jvm.functions.Function3) under the name app.functions.ItemActionHandler.
package app.functions;

public interface ItemActionHandler extends kotlin.jvm.functions.Function3<Object, Object, Object, Object>, app.coroutines.intrinsics.FunctionBase {
}
