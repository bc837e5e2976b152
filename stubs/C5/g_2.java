// Kotlin's KFunction (kotlin.reflect.KFunction, what a function reference is) under its shrinker
// name C5.g_2. Raw like FunctionReference's own KFunction, so that Java and Kotlin subclasses of
// FunctionReferenceImpl can carry it.
package C5;

@SuppressWarnings("rawtypes")
public interface g_2 extends kotlin.reflect.KFunction {
}
