// Stand-in for Compose foundation's LazyListInterval(key, type, item): the key and content type
// of an index and the lowered item content (item scope, index, composer, changed).
package lazylist

class ListInterval(@JvmField val key: Function1<*, *>?, @JvmField val type: Function1<*, *>, @JvmField val item: Any?)
