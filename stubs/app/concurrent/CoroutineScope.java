// kotlinx.coroutines' CoroutineScope under the shrinker name app.concurrent.CoroutineScope (app.signature.ui);
// O6.D_2.of() hands the real scope under this name too.
package app.concurrent;

public interface CoroutineScope extends O6.D_2 {
}
