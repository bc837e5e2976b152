package app.util2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * A content lambda of the compiled-form callers, a (composer, changed) function, as a composable
 * block; null stays null. The block runs it with the composer of the current composition.
 */
@Suppress("UNCHECKED_CAST")
fun loweredContent(content: Any?): (@Composable () -> Unit)? =
    (content as? Function2<Any?, Any?, Any?>)?.let { block -> { block(currentComposer, 0) } }

/** True when bit [index] of a compiled-form call's default mask is set: that argument takes its default. */
fun Int.isDefault(index: Int): Boolean = (this shr index) and 1 == 1

/**
 * A compiled-form function's restart group: [draw] runs inside it, then [holder] (the function's
 * restart holder, a (composer, changed) function with its arguments) becomes the scope's redraw block.
 */
@Suppress("UNCHECKED_CAST")
inline fun restartGroup(composer: Any?, key: Int, draw: () -> Unit, holder: () -> Any) {
    val c = (composer as androidx.compose.runtime.n_2).startRestartGroup(key)
    draw()
    c.endRestartGroup()?.updateScope(holder() as (androidx.compose.runtime.Composer, Int) -> Unit)
}

/** A callback under the function-type names the compiled restart holders keep it under (all of them Kotlin's FunctionN). */
@Suppress("UNCHECKED_CAST")
class LoweredCallback(private val f: Any?) : v5.a_2, v5.k_2, v5.o_2, v5.q_2, app.functions.DestinationListener, app.functions.Function2,
    app.functions.ItemActionHandler, app.functions.ItemSelectHandler, app.functions.FocusHandlerSet, kotlin.jvm.internal.FunctionBase<Any?> {
    // Kotlin's checked casts to a function type ask for the arity: the wrapped callback's.
    override val arity: Int
        get() = when (f) {
            is kotlin.jvm.internal.FunctionBase<*> -> f.arity
            is v5.q_2 -> 5
            is Function0<*> -> 0
            is Function1<*, *> -> 1
            is Function2<*, *, *> -> 2
            is Function3<*, *, *, *> -> 3
            else -> 5
        }
    override fun invoke(): Any? = (f as () -> Any?)()
    override fun invoke(a: Any?): Any? = (f as (Any?) -> Any?)(a)
    override fun invoke(a: Any?, b: Any?): Any? = (f as (Any?, Any?) -> Any?)(a, b)
    override fun invoke(a: Any?, b: Any?, c: Any?): Any? = (f as (Any?, Any?, Any?) -> Any?)(a, b, c)
    override fun invoke(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?): Any? =
        if (f is v5.q_2) f.a(a, b, c, d, e as java.io.Serializable?) else (f as (Any?, Any?, Any?, Any?, Any?) -> Any?)(a, b, c, d, e)
    override fun a(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: java.io.Serializable?): Any? = invoke(p1, p2, p3, p4, p5)
}
