// Kotlin's function type Function5 (kotlin.jvm.functions.Function5) under the name app.functions.ItemSelectHandler.
package app.functions;

public interface ItemSelectHandler extends kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object>, app.coroutines.intrinsics.FunctionBase {
}
