// kotlinx.coroutines' CoroutineScope under the shrinker name app.scope.ScopeHolder (app.forms2);
// O6.D_2.of() hands the real scope under this name too.
package app.scope;

public interface ScopeHolder extends O6.D_2 {
}
