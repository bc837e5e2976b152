package app.progress

import app.forms3.ListEntry
import app.help2.HelpTopic

/**
 * Click of a row of a result list: kind 3 opens a help topic's screen (its destination goes to the
 * callback; a topic without one does nothing), kind 5 hands a list entry's id to the callback.
 */
class ItemClickAction private constructor(
    private val kind: Int,
    private val item: Any,
    private val onClick: Function1<*, *>?,
) : () -> Unit {
    constructor(topic: HelpTopic, kind: Int, onClick: Function1<*, *>?) : this(kind, topic, onClick)
    constructor(onClick: Function1<*, *>?, kind: Int, entry: ListEntry) : this(kind, entry, onClick)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val callback = onClick as ((Any?) -> Any?)? ?: return
        when (kind) {
            3 -> (item as HelpTopic).destination?.let { callback(it) }
            else -> callback((item as ListEntry).id)
        }
    }
}
