// Stand-in for the Compose runtime's SnapshotStateMap, renamed v0.u_2: a map whose changes mark the
// stand-in screen for recomposition.
package v0

import standin.Screen

class u_2<K, V> : LinkedHashMap<K, V>() {
    override fun put(key: K, value: V): V? = super.put(key, value).also { Screen.invalidate() }
    override fun remove(key: K): V? = super.remove(key).also { Screen.invalidate() }
    override fun clear() = super.clear().also { Screen.invalidate() }
}
