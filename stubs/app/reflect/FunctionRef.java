// Kotlin's KFunction (a function reference) under the name app.reflect.FunctionRef, as C5.g_2: the
// declared type of the function references that app.util2.ImportScreenKt remembers.
package app.reflect;

public interface FunctionRef extends C5.g_2 {
}
