// Stand-in for the Compose runtime's composer (androidx.compose.runtime.Composer / ComposerImpl, renamed
// n_2 / q_2 in the lowered code; m_2 = Composer.Companion, q0_2 = RecomposeScopeImpl). Not a renderer:
// it keeps groups and remembered values by position so that a whole-tree recomposition from the root
// finds its state again, and it opens a node of standin.Screen for each layout node the code emits.
package androidx.compose.runtime

import standin.Screen
import standin.UiNode

/** The composer as the lowered code sees it (renamed Composer). Every member of ComposerImpl. */
interface n_2 {
    val inserting: Boolean
    val skipping: Boolean
    val defaultsInvalid: Boolean
    val compoundKeyHash: Int
    fun startRestartGroup(key: Int): Composer
    fun endRestartGroup(): q0_2?
    fun startReplaceGroup(key: Int)
    fun endReplaceGroup()
    fun startReplaceableGroup(key: Int)
    fun endReplaceableGroup()
    fun startMovableGroup(key: Int, dataKey: Any?)
    fun endMovableGroup()
    fun startDefaults()
    fun endDefaults()
    fun rememberedValue(): Any?
    fun updateRememberedValue(value: Any?)
    fun changed(value: Any?): Boolean
    fun changed(value: Boolean): Boolean
    fun changed(value: Int): Boolean
    fun changed(value: Long): Boolean
    fun changed(value: Float): Boolean
    fun changed(value: Double): Boolean
    fun changedInstance(value: Any?): Boolean
    fun skipToGroupEnd()
    fun <T> consume(key: CompositionLocal<T>): T
    fun startReusableNode()
    fun startNode()
    fun <T> createNode(factory: () -> T)
    fun useNode()
    fun endNode()

    // The renamed members of the lowered code.
    fun W(key: Int): q_2 = startRestartGroup(key) as q_2
    fun u(): q0_2? = endRestartGroup()
    fun U(key: Int) = startReplaceGroup(key)
    fun V(key: Int) = startReplaceableGroup(key)
    fun r() = endReplaceableGroup()
    /** end(isNode): closes a group, or the node opened by Y() when isNode. */
    fun q(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
    fun R() = startDefaults()
    fun A(): Boolean = defaultsInvalid
    fun L(): Any? = rememberedValue()
    fun e0(value: Any?) = updateRememberedValue(value)
    fun g(value: Any?): Boolean = changed(value)
    fun d(value: Float): Boolean = changed(value)
    fun e(value: Int): Boolean = changed(value)
    fun f(value: Long): Boolean = changed(value)
    fun h(value: Boolean): Boolean = changed(value)
    fun i(value: Any?): Boolean = changedInstance(value)
    fun C(): Boolean = skipping
    fun P() = skipToGroupEnd()
    fun l(key: V0_2): Any? = consume(key as CompositionLocal<*>)
    fun n(): m0_2 = currentCompositionLocalMap
    fun Y() = startReusableNode()
    fun B(): Boolean = inserting
    fun y(): m0_2 = currentCompositionLocalMap
    fun t() = endReplaceGroup()
    fun s() = endNode()
    fun <T> m(factory: () -> T) = createNode(factory)
    fun h0() = useNode()
    val currentCompositionLocalMap: m0_2
}

/** The composer under its real name. */
interface Composer : n_2 {
    companion object {
        val Empty: Any get() = m_2.a
    }
}

/** Composer.Companion: `a` is Composer.Empty, what rememberedValue() returns for a new slot. */
object m_2 {
    @JvmField
    val a: W_2 = W_2.empty
}

/** A remembered object that hears when it enters and leaves the composition. */
interface RememberObserver {
    fun onRemembered()
    fun onForgotten()
    fun onAbandoned()
}

/** RecomposeScopeImpl: `d` is the block that re-runs the restart group (the tree recomposes from the root). */
class q0_2 {
    @JvmField
    var d: Any? = null

    fun updateScope(block: (Composer, Int) -> Unit) {
        d = block
    }
}

internal class Group(val key: Any?) {
    val slots = ArrayList<Any?>()
    var children = ArrayList<Group>()
}

/** The composer that runs the code and keeps groups and remembered values by position. */
open class ComposerImpl internal constructor() : Composer {
    private class Frame(val group: Group, val old: MutableList<Group>) {
        var slot = 0
        var lastRead = -1
        var skipped = false
        var locals: Map<CompositionLocal<*>, Any?>? = null
        var node: UiNode? = null
    }

    private val root = Group(0)
    private val frames = ArrayList<Frame>()
    private val pendingRemembered = ArrayList<RememberObserver>()
    private val forgotten = ArrayList<RememberObserver>()
    private val after = ArrayList<() -> Unit>()
    internal var rootLocals: Map<CompositionLocal<*>, Any?> = emptyMap()

    /** inserting: always true, so that node creation and updaters run on every pass (the screen is rebuilt). */
    @JvmField
    var P: Boolean = true

    /** currentCompositeKeyHash. */
    @JvmField
    var Q_3: Int = 0

    override val inserting: Boolean get() = P
    override val skipping: Boolean get() = false
    override val defaultsInvalid: Boolean get() = true
    override val compoundKeyHash: Int get() = Q_3

    /** Runs one pass of the composition with [content] at the root. */
    internal fun compose(content: () -> Unit) {
        val previous = current
        current = this
        frames.clear()
        val old = root.children
        root.children = ArrayList()
        frames += Frame(root, ArrayList(old))
        frames[0].locals = rootLocals
        Screen.composing = true
        try {
            content()
        } finally {
            Screen.composing = false
            while (frames.size > 1) endGroup()
            val top = frames.removeAt(0)
            forget(top.old)
            current = previous
        }
        val gone = ArrayList(forgotten); forgotten.clear()
        gone.forEach { it.onForgotten() }
        val entered = ArrayList(pendingRemembered); pendingRemembered.clear()
        entered.forEach { it.onRemembered() }
        val effects = ArrayList(after); after.clear()
        effects.forEach { it() }
    }

    /** Runs [effect] when the current pass is over (SideEffect). */
    internal fun afterPass(effect: () -> Unit) {
        after += effect
    }

    /** Leaves the composition: every remembered observer is forgotten. */
    internal fun dispose() {
        forget(root.children)
        root.children = ArrayList()
        val gone = ArrayList(forgotten); forgotten.clear()
        gone.forEach { it.onForgotten() }
    }

    private fun forget(groups: List<Group>) {
        for (g in groups) {
            forget(g.children)
            g.slots.forEach { if (it is RememberObserver) forgotten += it }
        }
    }

    private fun top(): Frame = frames.last()

    internal fun startGroup(key: Any?) {
        val parent = top()
        val i = parent.old.indexOfFirst { it.key == key }
        val group = if (i >= 0) parent.old.removeAt(i) else Group(key)
        parent.group.children += group
        val old = group.children
        group.children = ArrayList()
        frames += Frame(group, ArrayList(old))
        Q_3 = 31 * Q_3 + (key?.hashCode() ?: 0)
    }

    internal fun endGroup() {
        if (frames.size <= 1) return
        val f = frames.removeAt(frames.size - 1)
        if (f.skipped) {
            f.group.children.addAll(f.old)
        } else {
            forget(f.old)
            while (f.group.slots.size > f.slot) {
                val v = f.group.slots.removeAt(f.group.slots.size - 1)
                if (v is RememberObserver) forgotten += v
            }
        }
        if (f.node != null) { androidx.compose.ui.node.endLayoutNode(f.node!!); Screen.close(f.node!!) }
    }

    override fun startRestartGroup(key: Int): Composer {
        startGroup(key); return this
    }

    override fun endRestartGroup(): q0_2? {
        endGroup(); return q0_2()
    }

    override fun startReplaceGroup(key: Int) = startGroup(key)
    override fun endReplaceGroup() = endGroup()
    override fun startReplaceableGroup(key: Int) = startGroup(key)
    override fun endReplaceableGroup() = endGroup()
    override fun startMovableGroup(key: Int, dataKey: Any?) = startGroup(key to dataKey)
    override fun endMovableGroup() = endGroup()
    override fun startDefaults() = startGroup("defaults")
    override fun endDefaults() = endGroup()

    override fun rememberedValue(): Any? {
        val f = top()
        val v = if (f.slot < f.group.slots.size) f.group.slots[f.slot] else m_2.a
        if (f.slot >= f.group.slots.size) f.group.slots += m_2.a
        f.lastRead = f.slot
        f.slot++
        return v
    }

    override fun updateRememberedValue(value: Any?) {
        val f = top()
        val at = if (f.lastRead == f.slot - 1 && f.lastRead >= 0) f.lastRead else {
            if (f.slot >= f.group.slots.size) f.group.slots += m_2.a
            f.slot++
            f.slot - 1
        }
        val before = f.group.slots[at]
        if (before is RememberObserver && before !== value) forgotten += before
        f.group.slots[at] = value
        if (value is RememberObserver && before !== value) pendingRemembered += value
        f.lastRead = -1
    }

    override fun changed(value: Any?): Boolean {
        val old = rememberedValue()
        if (old == m_2.a || old != value) {
            updateRememberedValue(value); return true
        }
        return false
    }

    override fun changed(value: Boolean) = changed(value as Any?)
    override fun changed(value: Int) = changed(value as Any?)
    override fun changed(value: Long) = changed(value as Any?)
    override fun changed(value: Float) = changed(value as Any?)
    override fun changed(value: Double) = changed(value as Any?)

    override fun changedInstance(value: Any?): Boolean {
        val old = rememberedValue()
        if (old !== value) {
            updateRememberedValue(value); return true
        }
        return false
    }

    override fun skipToGroupEnd() {
        top().skipped = true
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> consume(key: CompositionLocal<T>): T {
        for (i in frames.indices.reversed()) {
            val l = frames[i].locals ?: continue
            if (l.containsKey(key)) return l[key] as T
        }
        return key.defaultValue()
    }

    override val currentCompositionLocalMap: m0_2
        get() {
            val all = LinkedHashMap<CompositionLocal<*>, Any?>()
            for (f in frames) f.locals?.let { all.putAll(it) }
            return m0_2(all)
        }

    /** CompositionLocalProvider: the values hold for what [content] composes. */
    internal fun <R> provide(values: Array<out p0_2?>, content: () -> R): R {
        startGroup("provider")
        top().locals = values.filterNotNull().associate { it.compositionLocal to it.value }
        try {
            return content()
        } finally {
            endGroup()
        }
    }

    // Layout nodes: each opens a container node of the screen record that holds what its content shows.
    override fun startReusableNode() = startNode()

    override fun startNode() {
        startGroup("node")
    }

    override fun <T> createNode(factory: () -> T) {
        val made = factory()
        val node = made as? UiNode ?: UiNode("layout")
        top().node = node
        Screen.open(node)
    }

    override fun useNode() {
        val node = UiNode("layout")
        top().node = node
        Screen.open(node)
    }

    override fun endNode() = endGroup()

    /** The node that the current layout node's updaters act on. */
    internal fun currentNode(): Any? = frames.lastOrNull { it.node != null }?.node

    companion object {
        /** The composer of the composition that runs now (what idiomatic @Composable functions use). */
        @JvmStatic
        var current: ComposerImpl? = null
            internal set
    }
}

/** The renamed ComposerImpl of the lowered code; every composer the host makes is one. */
class q_2 internal constructor() : ComposerImpl()

/** currentComposer of the real runtime: the composer that runs the current composition. */
val currentComposer: Composer
    get() = ComposerImpl.current ?: error("Kein Composer aktiv: @Composable außerhalb einer Komposition aufgerufen")

/** The composer as the lowered code's type. */
internal val currentImpl: q_2 get() = currentComposer as q_2

/** Pending locals of a layout node (currentCompositionLocalMap). */
class m0_2 internal constructor(val values: Map<CompositionLocal<*>, Any?>)
