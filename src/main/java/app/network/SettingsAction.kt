package app.network

import app.forms3.ListEntry
import app.help2.HelpTopic

/** Key of a result list row (kind 18: the entry's id, kind 7: the help topic's id); for other kinds the item is its own key. */
class SettingsAction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (kind) {
        18 -> (item as ListEntry).id
        7 -> (item as HelpTopic).id
        else -> item
    }
}
