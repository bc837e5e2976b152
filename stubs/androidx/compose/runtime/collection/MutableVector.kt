// Compose runtime's MutableVector (a growable list) with the renamed members the app calls:
// i = contains, c = add.
package androidx.compose.runtime.collection

class MutableVector<T> {
    private val items = ArrayList<T>()

    fun i(element: T): Boolean = items.contains(element)

    fun c(element: T): Boolean = items.add(element)
}
