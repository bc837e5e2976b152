// Kotlin's function marker interface (kotlin.Function, the supertype of every FunctionN) under its
// shrinker name j5.f_2 (package kotlin): Compose's remembered lambdas keep their block under it.
// The function-type names extend it (through app.coroutines.intrinsics.FunctionBase).
package j5;

public interface f_2 extends kotlin.Function<Object> {
}
