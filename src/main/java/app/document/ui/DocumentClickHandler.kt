package app.document.ui

import app.coroutines.intrinsics.G_2
import de.norvoto.pro.core.database.entity.DocumentEntity

/**
 * The document buttons that leave the app: kind 1 shows the document, 0 shares it. The screen's
 * onAction gets the document and the kind; its last two slots are not used by these buttons.
 */
class DocumentClickHandler(
    @JvmField val onAction: v5.p,
    @JvmField val document: DocumentEntity,
    @JvmField val kind: Int,
) : v5.a_2 {
    override fun invoke(): Any? {
        onAction.invoke(document, kind, null, null)
        return G_2.a
    }
}
