// Kotlin's function marker interface (kotlin.Function, the supertype of every FunctionN) under the
// name app.coroutines.intrinsics.FunctionBase: lowered callers keep callbacks of several arities in
// one field of this type. The function-type names they store there extend it.
package app.coroutines.intrinsics;

public interface FunctionBase extends j5.f_2 {
}
