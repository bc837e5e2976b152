// Stand-in for androidx.compose.ui.node of Compose UI: ComposeUiNode (renamed companion j_2) with
// the node factory and the updaters that the lowered layout code hands to the composer. A layout
// node of the stand-in is a node of the screen record (standin.UiNode); the modifier updater makes
// it clickable (or a checkbox) when the modifier carries a click (or a toggle).
package androidx.compose.ui.node

import androidx.compose.ui.Modifier
import androidx.compose.ui.applyModifier
import standin.UiNode

/** The factory of a layout node (ComposeUiNode.Constructor). */
class i_2 : Function0<UiNode> {
    override fun invoke(): UiNode = UiNode("layout")
}

/** An updater of a layout node: (node, value). */
class h(private val block: (UiNode?, Any?) -> Unit) : Function2<Any?, Any?, Unit> {
    override fun invoke(node: Any?, value: Any?) = block(node as? UiNode, value)
}

interface ComposeUiNode {
    companion object {
        val Constructor: i_2 get() = j_2.b
        val SetModifier: h get() = j_2.d
        val SetResolvedCompositionLocals: h get() = j_2.e
        val SetMeasurePolicy: h get() = j_2.f
        val SetCompositeKeyHash: h get() = j_2.g
    }
}

/** ComposeUiNode.Companion under its renamed name: fields for most files, a()..e() for one. */
object j_2 {
    @JvmField val b = i_2()
    @JvmField val d = h { node, modifier -> if (node != null) applyModifier(node, modifier as? Modifier) }
    @JvmField val e = h { _, _ -> }
    @JvmField val f = h { _, _ -> }
    @JvmField val g = h { _, _ -> }

    @JvmStatic fun a(): i_2 = b
    @JvmStatic fun b(): h = g
    @JvmStatic fun c(): h = f
    @JvmStatic fun d(): h = d
    @JvmStatic fun e(): h = e
}

/**
 * To be called when a layout node of the lowered code ends (after its children): a checkbox,
 * switch or radio button in it without a label takes the texts beside it.
 */
fun endLayoutNode(node: UiNode) = androidx.compose.ui.labelChecks(node)
