// Kotlin's function type Function2 (kotlin.jvm.functions.Function2) under the name v5.Function2.
package v5;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object>, app.coroutines.intrinsics.FunctionBase {
}
