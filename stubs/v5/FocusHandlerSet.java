// Kotlin's function type Function0 (kotlin.jvm.functions.Function0) under the name v5.FocusHandlerSet.
package v5;

public interface FocusHandlerSet extends kotlin.jvm.functions.Function0<Object>, app.coroutines.intrinsics.FunctionBase {
}
