package app.channel

import android.view.View
import de.norvoto.pro.R

/** Sucht ab dieser View aufwärts den ersten im View-Baum hinterlegten Besitzer. */
fun View.findOwner(): SavedStateOwner? = generateSequence(this) { it.parent as? View }
    .mapNotNull { it.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateOwner }
    .firstOrNull()
