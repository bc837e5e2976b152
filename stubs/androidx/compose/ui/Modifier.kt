// Stand-in for androidx.compose.ui (Modifier, Alignment) of Compose UI: a modifier is a plain chain
// of elements; only a click or toggle in it is read (by the stand-in's layouts, to record a
// clickable node), everything else is kept and ignored.
package androidx.compose.ui

import standin.Screen
import standin.UiNode

interface Modifier {
    /** The elements of this chain, in order. */
    val elements: List<Modifier> get() = listOf(this)

    infix fun then(other: Modifier): Modifier =
        if (other.elements.isEmpty()) this else if (elements.isEmpty()) other else CombinedModifier(this, other)

    interface Element : x0.q_2

    companion object : x0.q_2 {
        override val elements: List<Modifier> get() = emptyList()
        override fun then(other: Modifier): Modifier = other
        override fun toString() = "Modifier"
    }
}

internal class CombinedModifier(val outer: Modifier, val inner: Modifier) : x0.q_2 {
    override val elements: List<Modifier> get() = outer.elements + inner.elements
}

/** An element that records nothing (size, padding, colors, drawing ...). */
internal class PlainModifier(val name: String) : Modifier.Element

/** Modifier.clickable { } and the like: the node it sits on becomes clickable. */
internal class ClickModifier(val enabled: Boolean, val onClick: () -> Unit) : Modifier.Element

/** Modifier.toggleable(): the node it sits on becomes a checkbox. */
internal class ToggleModifier(val value: Boolean, val enabled: Boolean, val onValueChange: (Boolean) -> Unit) : Modifier.Element

internal fun Modifier.plain(name: String): Modifier = then(PlainModifier(name))

/** The same, typed as the lowered code's Modifier (x0.q_2). */
internal fun Modifier?.q(name: String): x0.q_2 = CombinedModifier(this ?: Modifier, PlainModifier(name))

/** Applies the click or toggle that [modifier] carries to [node] (a layout node of the lowered code). */
internal fun applyModifier(node: UiNode, modifier: Modifier?) {
    val els = modifier?.elements.orEmpty()
    els.filterIsInstance<ClickModifier>().lastOrNull()?.let { node.onClick = it.onClick; node.enabled = it.enabled }
    els.filterIsInstance<ToggleModifier>().lastOrNull()?.let {
        node.checked = it.value; node.enabled = it.enabled; node.onCheckedChange = it.onValueChange
    }
}

/**
 * Runs content as the content of a node that carries modifier: a click in it makes a clickable
 * node, a toggle a checkbox; else content runs as is.
 */
internal fun <T> withModifier(modifier: Modifier?, content: () -> T): T {
    val els = modifier?.elements.orEmpty()
    val click = els.filterIsInstance<ClickModifier>().lastOrNull()
    val toggle = els.filterIsInstance<ToggleModifier>().lastOrNull()
    return when {
        toggle != null -> Screen.node("toggle", {
            checked = toggle.value; enabled = toggle.enabled
            onCheckedChange = toggle.onValueChange
        }, content)
        click != null -> Screen.node("clickable", { onClick = click.onClick; enabled = click.enabled }, content)
        else -> content()
    }
}

/** The texts that content shows, without adding them to the screen (labels of fields). */
internal fun captureText(content: (() -> Unit)?): String? {
    if (content == null) return null
    var probe: UiNode? = null
    Screen.node("probe", { probe = this }) { content() }
    val node = probe!!
    val text = node.allText()
    node.children.clear()
    node.text = null
    return text.ifBlank { null }
}

/** Puts checkbox-like children of a row that have no label under the texts beside them. */
internal fun labelChecks(node: UiNode) {
    val checks = node.children.filter { it.checked != null && it.label == null && it.children.isEmpty() }
    if (checks.isEmpty()) return
    val others = node.children.filter { it !in checks }.joinToString(" ") { it.allText() }.trim()
    if (others.isNotEmpty()) checks.forEach { it.label = others }
}

/** Row/Column/Box: a node of kind that labels its checkboxes, made clickable by its modifier. */
internal fun <T> layoutNode(kind: String, modifier: Modifier?, content: () -> T): T =
    withModifier(modifier) {
        var node: UiNode? = null
        Screen.node(kind, { node = this }) { content() }.also { labelChecks(node!!) }
    }

fun Modifier.materializeModifier(): Modifier = this
/** Composer.materializeModifier(modifier) (ComposedModifier.kt): the stand-in has no composed modifiers to expand. */
fun androidx.compose.runtime.Composer.materializeModifier(modifier: Modifier): Modifier = modifier

interface Alignment {
    fun interface Horizontal { fun align(size: Int, space: Int, layoutDirection: Any?): Int }
    fun interface Vertical { fun align(size: Int, space: Int): Int }

    companion object {
        val TopStart: Alignment = BiasAlignment(-1f, -1f)
        val TopCenter: Alignment = BiasAlignment(0f, -1f)
        val TopEnd: Alignment = BiasAlignment(1f, -1f)
        val CenterStart: Alignment = BiasAlignment(-1f, 0f)
        val Center: Alignment = BiasAlignment(0f, 0f)
        val CenterEnd: Alignment = BiasAlignment(1f, 0f)
        val BottomStart: Alignment = BiasAlignment(-1f, 1f)
        val BottomCenter: Alignment = BiasAlignment(0f, 1f)
        val BottomEnd: Alignment = BiasAlignment(1f, 1f)
        val Top: Vertical = x0.h(-1f)
        val CenterVertically: Vertical = x0.h(0f)
        val Bottom: Vertical = x0.h(1f)
        val Start: Horizontal = BiasAlignment.Horizontal(-1f)
        val CenterHorizontally: Horizontal = BiasAlignment.Horizontal(0f)
        val End: Horizontal = BiasAlignment.Horizontal(1f)
    }
}

class BiasAlignment(val horizontalBias: Float, val verticalBias: Float) : Alignment {
    class Horizontal(val bias: Float) : Alignment.Horizontal {
        override fun align(size: Int, space: Int, layoutDirection: Any?): Int = ((space - size) * (1 + bias) / 2).toInt()
    }
}

// ---- helpers for the renamed (lowered) functions, which pass (composer, changed..., default) ----

/** Runs a lowered content lambda (composer, changed). */
@Suppress("UNCHECKED_CAST")
internal fun runLowered(content: Any?, composer: Any?) {
    (content as? Function2<Any?, Any?, Any?>)?.invoke(composer, 0)
}

/** Runs a lowered content lambda with a scope (scope, composer, changed). */
@Suppress("UNCHECKED_CAST")
internal fun runLowered(content: Any?, scope: Any?, composer: Any?) {
    // t0.a_2 is every FunctionN at once; Kotlin's arity check would take it for a Function2.
    if (content is t0.a_2) content.invoke(scope, composer, 0)
    else (content as? Function3<Any?, Any?, Any?, Any?>)?.invoke(scope, composer, 0)
}

/** A lowered content lambda as a plain block (null when there is none). */
internal fun lowered(content: Any?, composer: Any?): (() -> Unit)? = content?.let { { runLowered(it, composer) } }

/** True when bit [index] of the default mask is set: the caller passed a placeholder for that parameter. */
internal fun isDefault(mask: Int, index: Int): Boolean = (mask shr index) and 1 == 1

@Suppress("UNCHECKED_CAST")
internal fun click(f: Any?): () -> Unit = { (f as Function0<Any?>).invoke() }
