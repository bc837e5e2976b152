/*
 * Fills a lazy list scope with a result screen: a title item, an optional header and metrics
 * block, then either an empty-state item or one keyed interval with an entry per item.
 */
package app.forms3

import app.keys.IndexedKeyFactory
import app.network.SettingsAction
import app.forms.ScanContentLambda
import app.ui.forms.UserListItemLambda
import ui.lazy.ItemKeyLookup
import ui.lazy.LazyItemRenderer
import app.ui.screens.MediaCaptureContent
import app.compose.state.ButtonStyleDefaults
import lazylist.ContentForName
import lazylist.ListInterval
import vector.ImageVector

class ResultListContent(
    @JvmField val icon: ImageVector,
    @JvmField val heading: String,
    @JvmField val subtitle: String,
    @JvmField val emptyText: String,
    @JvmField val emptyHint: String,
    @JvmField val metrics: List<*>,
    @JvmField val items: List<*>,
    @JvmField val itemContent: Function1<*, *>,
    @JvmField val header: Function2<*, *, *>?,
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        val lazyScope = p1 as ContentForName
        ContentForName.item(
            lazyScope,
            "titel",
            ButtonStyleDefaults(true, -566455651, MediaCaptureContent(heading, 4, subtitle)),
        )
        // The kopf item is added only when header is non-null, and the kennzahlen item below only
        // when metrics is non-empty.
        if (header == null) {
        } else {
            ContentForName.item(
                lazyScope,
                "kopf",
                ButtonStyleDefaults(true, 1081470904, UserListItemLambda(header, 4)),
            )
        }
        if (metrics.isEmpty()) {
        } else {
            ContentForName.item(
                lazyScope,
                "kennzahlen",
                ButtonStyleDefaults(true, -1141763345, UserListItemLambda(metrics, 5)),
            )
        }
        // With no items only the leer entry is added, built from emptyText, emptyHint and icon,
        // and no interval follows.
        if (items.isEmpty()) {
            ContentForName.item(
                lazyScope,
                "leer",
                ButtonStyleDefaults(true, 1253287472, ScanContentLambda(emptyText, emptyHint, icon, 3)),
            )
        } else {
            // The liste-titel item appears only for three or more items, so a two-item list gets
            // its interval without it.
            if (items.size < 3) {
            } else {
                ContentForName.item(
                    lazyScope,
                    "liste-titel",
                    TableBlock.listTitle,
                )
            }
            // Keys come from IndexedKeyFactory over items and types from ItemKeyLookup, and one
            // interval of items.size entries is added; a list of 5 adds 5 entries, each rendered
            // through itemContent.
            val keyAction = SettingsAction(18)
            val size = items.size
            val keyFactory = IndexedKeyFactory(keyAction, 2, items)
            val typeLookup = ItemKeyLookup(items, 1)
            val renderer = LazyItemRenderer(items, itemContent, 1)
            val itemLambda = ButtonStyleDefaults(true, -632812321, renderer)
            val interval = ListInterval(keyFactory, typeLookup, itemLambda)
            lazyScope.intervals.addInterval(size, interval)
        }
        return Unit
    }
}
