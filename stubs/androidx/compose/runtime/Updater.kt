// Stand-in for the Compose runtime's Updater (the setter of a layout node's properties, as the
// inlined Layout of idiomatic code calls it): applies each value to the current layout node.
package androidx.compose.runtime

class Updater<T>(val composer: Composer) {
    fun <V> set(value: V, block: T.(V) -> Unit) = d_2.U(composer, value, block)
    fun <V> update(value: V, block: T.(V) -> Unit) = d_2.U(composer, value, block)
}
