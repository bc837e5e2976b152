/*
 * Hands out SummaryBlock child views for table blocks and keeps a two-way block/view map in
 * viewCache, so a block gets back its own view. obtainView first checks that map, then takes the
 * free view made in init, then adds views until there are poolSize of them. After that it reuses
 * views round-robin through nextIndex, unbinding the block each view held before. The group itself
 * never measures or lays out its children.
 */
package app.calendar

import android.content.Context
import android.view.ViewGroup
import de.norvoto.pro.R
import common.ViewCache

class ReusableViewGroup(context: Context) : ViewGroup(context) {

    val poolSize = 5
    val activeViews = arrayListOf<SummaryBlock>()
    val recycledViews = arrayListOf<SummaryBlock>()
    val viewCache = ViewCache(17)
    var nextIndex = 0

    init {
        clipChildren = false

        val root = SummaryBlock(context)
        addView(root)
        activeViews.add(root)
        // The root is also the one free view, and in this class only init fills recycledViews, so
        // it is empty after the first obtainView.
        recycledViews.add(root)
        nextIndex = 1

        setTag(R.id.tag_is_single_row_reusable_view_group, true)
    }

    /**
     * Returns the view bound to [CurrentBlock], taking a free view or reusing pooled views in turn.
     */
    fun obtainView(CurrentBlock: TableBlock): SummaryBlock {
        // A block that already holds a view gets it back, and nextIndex does not move.
        val cachedView = viewCache.byBlock[CurrentBlock]
        if (cachedView != null) {
            return cachedView
        }

        var recycledView = if (recycledViews.isEmpty()) null else recycledViews.removeAt(0)
        val cache = viewCache
        val blocks = cache.byBlock
        val views = cache.blockByView
        if (recycledView == null) {
            if (nextIndex > activeViews.lastIndex) {
                recycledView = SummaryBlock(context).also {
                    addView(it)
                    activeViews.add(it)
                }
            } else {
                // Recycle
                recycledView = activeViews[nextIndex]

                // Remove old CurrentBlock
                val oldBlock = views[recycledView]
                if (oldBlock != null) {
                    oldBlock.unbind()
                    val oldView = blocks[oldBlock]
                    if (oldView != null) views.remove(oldView)
                    blocks.remove(oldBlock)

                    // Reset recycled view
                    recycledView.reset()
                } 
            }

            // Move pointer
            if (nextIndex < poolSize - 1) {
                nextIndex++
            } else {
                nextIndex = 0
            }
        }

        // Store view
        blocks[CurrentBlock] = recycledView
        // Both directions are stored so that a later recycle can find the old block from the view.
        views[recycledView] = CurrentBlock

        return recycledView
    }


    // Disable manual layout
    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {}

    // Ignore layout requests
    final override fun requestLayout() {}

    // Disable exact measure calculations
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(0, 0)
    }
}
