// Stand-in for androidx.compose.material.icons of Compose Material icons: Icons.Filled etc. and the
// icon getters the code uses; an icon is kept by its name only (nothing is drawn).
package androidx.compose.material.icons

import androidx.compose.ui.graphics.vector.ImageVector

object Icons {
    object Filled
    object Outlined
    object AutoMirrored {
        object Filled
    }
}

private val cache = HashMap<String, ImageVector>()

/** The icon of this name, made once. */
internal fun icon(name: String): ImageVector = cache.getOrPut(name) { K0.e_2(name) }
