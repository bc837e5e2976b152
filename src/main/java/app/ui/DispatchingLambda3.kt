/*
 * A three-argument lambda that picks one of six bodies by kind. Kinds 0, 1 and 4 measure a child
 * and lay it out, and kinds 2, 3, 5 and the fallback read the second argument as a composer. Those
 * composer bodies call U with a fixed key first and q(false) just before returning. In them, a
 * value read by L is reused unless g or i flags an input or the value read is m_2.a; a new value
 * is then handed to e0. Kind 5 builds an x0_2 holder and wraps it in a kind-4 instance, which
 * later reads the size kind 5 stored in the holder's f field.
 */
package app.ui

import G2.n1_2
import H2.X2_2
import T.c0_2
import Y.t0_2
import androidx.compose.animation.core.v0_2
import androidx.compose.runtime.U0
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.m_2
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.platform.g0_2
import androidx.compose.ui.unit.Constraints
import d0.l0_2
import d0.x0_2

/**
 * Three-argument lambda whose body is selected by [kind]; [captured] is the value it closes over.
 */
class DispatchingLambda3(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (kind) {
            // Measures with the incoming constraints, reports the placeable's own width and
            // height, and places it through D3.f_2 with the captured B_2.
            0 -> {
                val co = p1 as MeasureScope
                val placeable = (p2 as Measurable).measure(p3 as Constraints)
                val measuredWidth = placeable.width
                val measuredHeight = placeable.height
                val arg = captured as B_2
                co.layout(measuredWidth, measuredHeight, emptyMap(), D3.f_2(placeable, 8, arg))
            }
            1 -> {
                val co = p1 as MeasureScope
                val placeable = (p2 as Measurable).measure(p3 as Constraints)
                // Size stays 0 only when looking ahead and the captured flag is false, so the
                // layout then reports 0 by 0; otherwise width and height are packed by X2_2.a.
                var size = 0L
                if (co.isLookingAhead) {
                    val value = (captured as v0_2).d.value as Boolean
                    if (value) {
                        size = X2_2.a(placeable.width, placeable.height)
                    }
                } else {
                    size = X2_2.a(placeable.width, placeable.height)
                }
                // Unpacks width from the high 32 bits and height from the low 32 bits; for example
                // a size of 0 yields a 0 by 0 layout.
                co.layout((size shr 32).toInt(), (size and 0xffffffffL).toInt(), emptyMap(), B0.h(placeable, 1))
            }
            2 -> {
                val composer = p2 as androidx.compose.runtime.q_2
                composer.U(438406499)
                composer.q(false)
                // Returns the captured value itself, so the cast throws if captured is not an A_2.
                captured as androidx.compose.animation.core.A_2
            }
            3 -> {
                val composer = p2 as androidx.compose.runtime.q_2
                composer.U(-1415685722)
                val scope = captured as t0_2
                // A new Y_2 is built only when g flags the captured scope or L yields m_2.a,
                // otherwise the stored one is returned.
                val changed = composer.g(scope)
                var result = composer.L()
                if (changed || result === m_2.a) {
                    result = Y.Y_2(scope)
                    composer.e0(result)
                }
                val created = result as Y.Y_2
                composer.q(false)
                created
            }
            4 -> {
                val modifier = p1 as MeasureScope
                val arg1 = p2 as Measurable
                val arg2 = p3 as Constraints
                // Packed size: width in the high 32 bits, height in the low 32 bits.
                val infinitySize = (captured as x0_2).f
                // Raises the minimums to the stored size, clamped into each range so the copy
                // stays valid; with a stored 100 by 40, width 0..80 and height 50..200, it
                // measures with minWidth 80 and minHeight 50.
                val constraintWidth = arg1.measure(
                    arg2.copy(
                        minWidth = (infinitySize shr 32).toInt().coerceIn(arg2.minWidth, arg2.maxWidth),
                        minHeight = (infinitySize and 0xffffffffL).toInt().coerceIn(arg2.minHeight, arg2.maxHeight),
                    )
                )
                modifier.layout(constraintWidth.width, constraintWidth.height, emptyMap(), B0.h(constraintWidth, 11))
            }
            // Computes a merged text value and a resolved font state, keeps an x0_2 holder in sync
            // with them, then returns a modifier whose measure policy reads that holder.
            5 -> {
                val composer = p2 as androidx.compose.runtime.q_2
                composer.U(1582736677)
                val density = composer.l(g0_2.f) as m1.b_2
                val fontFamilyResolver = composer.l(g0_2.i) as f1.d_2
                val direction = composer.l(g0_2.l) as m1.l_2
                val text = captured as a1.K_2
                // Uses or rather than ||, so both g calls run on every pass.
                val styleChanged = composer.g(text) or composer.g(direction)
                var mergedStyle = composer.L()
                if (styleChanged || mergedStyle === m_2.a) {
                    mergedStyle = n1_2.a(text, direction)
                    composer.e0(mergedStyle)
                }
                val state = mergedStyle as a1.K_2
                val resolverChanged = composer.g(fontFamilyResolver) or composer.g(state)
                var obj = composer.L()
                if (resolverChanged || obj === m_2.a) {
                    val styleVal = state.a
                    val fontFamily = styleVal.f
                    val fontWeight = styleVal.c
                    val fontStyle = styleVal.d
                    val fontSynthesis = styleVal.e
                    // A null weight falls back to f1.k_2.n, a null style to 0 and a null synthesis
                    // to 1.
                    obj = (fontFamilyResolver as f1.e_2).b(
                        fontFamily,
                        fontWeight ?: f1.k_2.n,
                        if (fontStyle != null) fontStyle.a else 0,
                        if (fontSynthesis != null) fontSynthesis.a else 1,
                    )
                    composer.e0(obj)
                }
                val resolvedState = obj as U0<*>
                var resolverLayout = composer.L()
                // The holder is built only on the first pass, from the raw text and the state's
                // initial value, and is then kept across passes.
                if (resolverLayout === m_2.a) {
                    val initialValue = resolvedState.value
                    val resolver = x0_2()
                    resolverLayout = resolver
                    resolver.a = direction
                    resolver.b = density
                    resolver.c = fontFamilyResolver
                    resolver.d = text
                    resolver.e = initialValue
                    resolver.f = l0_2.b(text, density, fontFamilyResolver)
                    composer.e0(resolverLayout)
                }
                val cachedResolver = resolverLayout as x0_2
                val value = resolvedState.value
                // Direction is compared by identity and the rest by equality. On the first pass d
                // holds the raw text, so a merged state that differs from it triggers a recompute
                // right away.
                val shouldRecompute = direction !== cachedResolver.a || density != cachedResolver.b ||
                    fontFamilyResolver != cachedResolver.c || state != cachedResolver.d || value != cachedResolver.e
                if (shouldRecompute) {
                    cachedResolver.a = direction
                    cachedResolver.b = density
                    cachedResolver.c = fontFamilyResolver
                    cachedResolver.d = state
                    cachedResolver.e = value
                    // f is recomputed from the merged state, not from the raw text.
                    cachedResolver.f = l0_2.b(state, density, fontFamilyResolver)
                }
                val modifier = x0.n_2.a
                val modifierized = composer.i(cachedResolver)
                var measurePolicy = composer.L()
                // The policy wraps the same mutable holder, so later in-place updates to f are
                // seen by kind 4 at measure time without rebuilding it.
                if (modifierized || measurePolicy === m_2.a) {
                    measurePolicy = DispatchingLambda3(cachedResolver, 4)
                    composer.e0(measurePolicy)
                }
                @Suppress("UNCHECKED_CAST")
                val result = androidx.compose.ui.layout.r_2.j(
                    modifier,
                    measurePolicy as Function3<MeasureScope, Measurable, Constraints, MeasureResult>,
                )
                composer.q(false)
                result
            }
            else -> {
                // Fallback for any kind other than 0 to 5; here p1 must be an x0.q_2.
                val modifier = p1 as x0.q_2
                val composer = p2 as androidx.compose.runtime.q_2
                composer.U(1980580247)
                val density = composer.l(g0_2.f) as m1.b_2
                var minSizeState = composer.L()
                // Created only on the first pass with m1.k_2(0L) and policy W_2.r, then shared by
                // the two functions built below.
                if (minSizeState === m_2.a) {
                    minSizeState = androidx.compose.runtime.d_2.N(m1.k_2(0L), androidx.compose.runtime.W_2.r)
                    composer.e0(minSizeState)
                }
                val destinationState = minSizeState as b0_2<Any?>
                val manager = captured as h0.I_2
                val currentSpec = composer.i(manager)
                var origin = composer.L()
                // The function built from the manager is rebuilt when i flags the manager, and the
                // one built from density when g flags density; both receive the same
                // destinationState.
                if (currentSpec || origin === m_2.a) {
                    origin = androidx.compose.ui.platform.B_2(manager, 4, destinationState)
                    composer.e0(origin)
                }
                val originState = origin as Function0<*>
                val densityChanged = composer.g(density)
                var snapshotState = composer.L()
                if (densityChanged || snapshotState === m_2.a) {
                    snapshotState = h0.N_2(density, destinationState, 1)
                    composer.e0(snapshotState)
                }
                val updatedSnapshot = snapshotState as Function1<*, *>
                val finalSpec = h0.A_2.a
                // Wraps both functions in a c0_2 and attaches it to the incoming modifier through
                // x0.a_2.b.
                val result = x0.a_2.b(modifier, c0_2(originState, 4, updatedSnapshot))
                composer.q(false)
                result
            }
        }
}
