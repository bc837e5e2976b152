// Kotlin's function type Function0 (kotlin.jvm.functions.Function0) under the name v5.FocusHandlerSet. Same type as v5.a_2.
package v5;

public interface FocusHandlerSet extends a_2 {
}
