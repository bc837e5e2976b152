// kotlinx.coroutines' ContextScope (a CoroutineScope over a context, kotlinx.coroutines.internal)
// under its shrinker name T6.c_2.
package T6;

public interface c_2 extends O6.D_2 {
}
