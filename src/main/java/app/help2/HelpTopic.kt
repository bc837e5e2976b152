package app.help2

import app.export.sheets.Destination

/**
 * One entry of "Wo finde ich was?": the task, the way to it button by button ([description]),
 * the words a search finds it by, and the screen it opens.
 */
class HelpTopic(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val keywords: List<String>,
    @JvmField val target: Destination,
) {
    /** The route to open; null for screens that need an argument (an order, a photo). */
    val destination: String? get() = target.route.takeUnless { '{' in it }
}
