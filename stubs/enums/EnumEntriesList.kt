// Kotlin's EnumEntriesList (kotlin.enums, internal) under the name enums.EnumEntriesList: an enum's
// entries as an immutable list.
package enums

class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>() {
    override val size: Int get() = entries.size
    override fun get(index: Int): T = entries[index]
}
