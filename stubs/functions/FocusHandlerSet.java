// Kotlin's function type Function0 (kotlin.jvm.functions.Function0) under the name functions.FocusHandlerSet.
package functions;

public interface FocusHandlerSet extends kotlin.jvm.functions.Function0<Object>, app.coroutines.intrinsics.FunctionBase {
}
