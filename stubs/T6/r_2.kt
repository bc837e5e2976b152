// kotlinx.coroutines' ScopeCoroutine under its shrinker name T6.r_2: only tested with `is` by the
// merged flow-invariant check in NavActionPair case 1.
package T6

abstract class r_2
