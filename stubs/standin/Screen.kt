// Stand-in for the Compose renderer (not app code): a record of what the current screen shows.
// The Compose stand-in in stubs/androidx/compose/** adds nodes here while a composition runs;
// dump() prints the screen as text lines, click/type/back act on it and recompose; settle() runs
// pending main-looper work (effects, view model coroutines) and recomposes while a state changed.
// A test: activity.setContent { ... } (standin.Host composes it), Screen.settle(), Screen.dump(),
// Screen.click("Label"), Screen.type("Label", "Text"), Screen.back().
package standin

import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean

/** One thing the screen shows: a text, a button, a field, a checkbox, a dialog, a container. */
class UiNode(val kind: String) {
    var text: String? = null
    var label: String? = null
    var value: String? = null
    var enabled: Boolean = true
    var checked: Boolean? = null
    var onClick: (() -> Unit)? = null
    var onValueChange: ((String) -> Unit)? = null
    var onCheckedChange: ((Boolean) -> Unit)? = null
    /** A drawing surface: takes a drag as its points (x, y). */
    var onDrag: ((List<Pair<Float, Float>>) -> Unit)? = null
    val children = mutableListOf<UiNode>()

    /** Its own text and the texts of everything inside it, in order. */
    fun allText(): String = (listOfNotNull(text, label) + children.map { it.allText() })
        .filter { it.isNotBlank() }.joinToString(" ")

    internal fun walk(out: MutableList<UiNode>) {
        out += this
        children.forEach { it.walk(out) }
    }
}

object Screen {
    var root = UiNode("screen")
        private set
    private val stack = ArrayList<UiNode>()

    /** Re-runs the composition of the current content (set by the host: setContent). */
    var recompose: () -> Unit = {}

    /** True when a state that the composition may read changed since the last pass. */
    @Volatile
    var dirty = false
        private set

    private val main by lazy { Handler(Looper.getMainLooper()) }
    private val posted = AtomicBoolean(false)

    /** A state write: marks the screen dirty and posts a recomposition to the main looper. */
    fun invalidate() {
        dirty = true
        if (composing) return
        if (Looper.getMainLooper() != null && posted.compareAndSet(false, true)) {
            main.post {
                posted.set(false)
                if (dirty) recompose()
            }
        }
    }

    /** The host's pass: clears the dirty mark, then composes. */
    internal var composing = false

    fun beginPass() {
        dirty = false
        begin()
    }

    /**
     * Runs the pending work of the main looper ([idle]; by default Robolectric's
     * ShadowLooper.idleMainLooper when it is on the class path) and recomposes while dirty,
     * until nothing changes any more: coroutines of effects and view models show up.
     */
    fun settle(idle: () -> Unit = ::idleMainLooper) {
        var quiet = 0
        var passes = 0
        while (quiet < 3 && passes < 50) {
            idle()
            if (dirty) {
                recompose(); passes++; quiet = 0
            } else {
                quiet++
                Thread.sleep(10)
            }
        }
    }

    private fun idleMainLooper() {
        try {
            Class.forName("org.robolectric.shadows.ShadowLooper").getMethod("idleMainLooper").invoke(null)
        } catch (e: ClassNotFoundException) {
        }
    }

    /** Back handlers registered in the current pass, the innermost last. */
    val backHandlers = ArrayList<() -> Unit>()

    fun begin() {
        root = UiNode("screen")
        stack.clear()
        stack += root
        backHandlers.clear()
    }

    private fun current(): UiNode = stack.lastOrNull() ?: root.also { stack += it }

    /** Adds a node that holds the nodes its content adds. */
    fun <T> node(kind: String, setup: UiNode.() -> Unit = {}, content: () -> T): T {
        val node = UiNode(kind).apply(setup)
        current().children += node
        stack += node
        try {
            return content()
        } finally {
            stack.removeAt(stack.size - 1)
        }
    }

    /** Adds a node without content. */
    fun leaf(kind: String, setup: UiNode.() -> Unit = {}): UiNode {
        val node = UiNode(kind).apply(setup)
        current().children += node
        return node
    }

    /** Opens [node] inside the current one; what is added until close(node) goes into it (layout nodes). */
    fun open(node: UiNode) {
        current().children += node
        stack += node
    }

    fun close(node: UiNode) {
        val i = stack.lastIndexOf(node)
        if (i > 0) while (stack.size > i) stack.removeAt(stack.size - 1)
    }

    fun nodes(): List<UiNode> = ArrayList<UiNode>().also { root.walk(it) }

    /** The screen as text lines, one a node that shows something, indented by depth. */
    fun dump(): String {
        val sb = StringBuilder()
        fun line(n: UiNode, depth: Int) {
            val parts = ArrayList<String>()
            when {
                n.onValueChange != null -> parts += "[${n.label ?: ""}: ${n.value ?: ""}]"
                n.checked != null -> parts += (if (n.checked == true) "[x] " else "[ ] ") + (n.label ?: n.allText())
                n.onClick != null -> parts += "<" + n.allText() + ">" + (if (n.enabled) "" else " (aus)")
                n.text != null -> parts += n.text!!
                n.kind == "dialog" -> parts += "== Dialog =="
                n.onDrag != null -> parts += "[Zeichenfläche]"
            }
            val shown = parts.isNotEmpty()
            if (shown) sb.append("  ".repeat(depth)).append(parts.joinToString(" ")).append('\n')
            if (n.onClick == null || n.checked != null || n.onValueChange != null) {
                n.children.forEach { line(it, if (shown) depth + 1 else depth) }
            }
        }
        line(root, 0)
        return sb.toString()
    }

    private fun find(label: String, ok: (UiNode) -> Boolean): UiNode {
        val all = nodes().filter(ok)
        return all.lastOrNull { it.allText() == label || it.label == label }
            ?: all.lastOrNull { it.allText().contains(label) }
            ?: throw IllegalArgumentException("Nichts mit \"$label\" auf dem Bildschirm:\n" + dump())
    }

    fun click(label: String) {
        val node = find(label) { (it.onClick != null && it.enabled) || it.onCheckedChange != null }
        val click = node.onClick
        if (click != null) click() else node.onCheckedChange!!(node.checked != true)
        recompose()
    }

    fun type(label: String, text: String) {
        val node = find(label) { it.onValueChange != null }
        node.onValueChange!!(text)
        recompose()
    }

    /** Drags over the last drawing surface through [points] (x, y); one point is a tap. */
    fun drag(vararg points: Pair<Float, Float>) {
        val node = nodes().lastOrNull { it.onDrag != null } ?: throw IllegalArgumentException("Keine Zeichenfläche auf dem Bildschirm:\n" + dump())
        node.onDrag!!(points.toList())
        recompose()
    }

    fun back() {
        val handler = backHandlers.lastOrNull() ?: throw IllegalStateException("Kein Zurück auf diesem Bildschirm")
        handler()
        recompose()
    }
}
