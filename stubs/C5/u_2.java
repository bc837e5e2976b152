// Kotlin's KProperty (kotlin.reflect.KProperty, what a delegate's getValue/setValue receives) under
// its shrinker name C5.u_2.
package C5;

@SuppressWarnings("rawtypes")
public interface u_2 extends kotlin.reflect.KProperty {
}
