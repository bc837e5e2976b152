/*
 * Map entry capturing the current node's key and value, writing value changes through to the
 * backing map.
 */
package app.collections2

import java.util.ConcurrentModificationException

class WriteThroughEntry<K, V>(
    private val state: WriteThroughMap<K, V>,
) : MutableMap.MutableEntry<K, V> {

    override val key: K = state.node!!.key
    override var value: V = state.node!!.value
        private set

    override fun setValue(newValue: V): V {
        // Fails once the backing map's modCount differs from the expected count held in state.
        if (state.backing.readState().modCount != state.expectedModCount) throw ConcurrentModificationException()
        val old = value
        state.backing[key] = newValue
        value = newValue
        return old
    }
}
