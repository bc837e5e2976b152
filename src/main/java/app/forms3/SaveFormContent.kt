/*
 * Fills a lazy list scope with a form's entries in a fixed order. A titel item is built from
 * title, subtitle, headline and hint, an inhalt item wraps content, and an optional speichern item
 * comes last.
 */
package app.forms3

import app.signature.ui.StatusSection
import app.sync.ImportFormContent
import app.ui.forms.UserListItemLambda
import app.compose.state.ButtonStyleDefaults
import lazylist.ContentForName

class SaveFormContent(
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val headline: String,
    @JvmField val hint: String,
    @JvmField val saveLabel: String,
    @JvmField val content: t0.a_2,
    @JvmField val onSave: Function0<*>?,
    @JvmField val hasFile: Boolean,
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        val scope = p1 as ContentForName
        val titleValue = title
        val subtitleValue = subtitle
        val headlineValue = headline
        val hintValue = hint
        val titleContent = ImportFormContent(titleValue, subtitleValue, headlineValue, hintValue, 2)
        ContentForName.item(
            scope,
            "titel",
            ButtonStyleDefaults(true, -1494057242, titleContent),
        )
        ContentForName.item(
            scope,
            "inhalt",
            ButtonStyleDefaults(true, 986829213, UserListItemLambda(content, 3)),
        )
        // The speichern entry is added only when onSave is non-null, passing saveLabel, hasFile
        // and onSave cast to v5.a_2.
        if (onSave == null) {
        } else {
            ContentForName.item(
                scope,
                "speichern",
                ButtonStyleDefaults(true, 897031617, StatusSection(saveLabel, hasFile, onSave as v5.a_2)),
            )
        }
        return Unit
    }
}
