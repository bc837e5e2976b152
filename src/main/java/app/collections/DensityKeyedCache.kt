/*
 * Returns a layout cache entry for the given direction, style, density and font resolver. It first
 * tries the caller's entry, then the most recently built shared entry, and only then creates a new
 * one. A match needs the same direction and style, the same density value and the very same
 * resolver instance. Each new entry replaces the shared last entry.
 */
package app.collections

import font.FontResolver
import style.TextStyle
import text.LayoutCacheEntry
import unit.Density
import unit.FixedDensity
import unit.LayoutDirection

object DensityKeyedCache {

    fun obtainCache(
        cache: LayoutCacheEntry?,
        layoutDirection: LayoutDirection,
        textStyle: TextStyle,
        density: Density,
        resolver: FontResolver,
    ): LayoutCacheEntry {
        if (cache != null) {
            if (layoutDirection == cache.layoutDirection &&
                textStyle == cache.textStyle &&
                density.density == cache.density.density &&
                resolver === cache.resolver
            ) {
                return cache
            }
        }

        // Zuletzt erzeugter Eintrag wird bei gleichen Parametern wiederverwendet.
        val last = LayoutCacheEntry.last
        if (last != null) {
            if (layoutDirection == last.layoutDirection &&
                textStyle == last.textStyle &&
                density.density == last.density.density &&
                resolver === last.resolver
            ) {
                return last
            }
        }

        val newConstraints = TextStyles.resolve(textStyle, layoutDirection)

        val fontScale = density.fontScale
        val density = density.density
        // Copies the density and font scale as they are at this moment into a fixed object.
        val newDensity = FixedDensity(density, fontScale)

        LayoutCacheEntry.last =
            LayoutCacheEntry(layoutDirection, newConstraints, newDensity, resolver)

        return LayoutCacheEntry.last!!
    }
}
