// kotlinx.coroutines' CoroutineScope under the shrinker name app.coroutines.scope.CoroutineScope (app.mail2);
// O6.D_2.of() hands the real scope under this name too.
package app.coroutines.scope;

public interface CoroutineScope extends O6.D_2 {
}
