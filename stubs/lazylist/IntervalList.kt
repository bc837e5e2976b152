// Stand-in for Compose foundation's MutableIntervalList of a lazy list's content (lazylist.ContentForName.intervals):
// addInterval(size, interval) adds size items drawn by the interval's item content.
package lazylist

class IntervalList(private val scope: Z.h) {
    @Suppress("UNCHECKED_CAST")
    fun addInterval(size: Int, interval: ListInterval) =
        Z.h.p(scope, size, interval.key as ((Int) -> Any)?, interval.item, 0)
}
