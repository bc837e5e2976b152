package app.keys

/** Key of a lazy list row (kind 2): [keyOf] applied to the item at the index. */
class IndexedKeyFactory(
    private val keyOf: Function1<*, *>,
    private val kind: Int,
    private val items: List<*>,
) : (Int) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any = (keyOf as (Any?) -> Any)(items[index])
}
