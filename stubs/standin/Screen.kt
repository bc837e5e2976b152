// Stand-in for the Compose renderer (not app code): a record of what the current screen shows.
// The Compose stand-in in stubs/androidx/compose/** adds nodes here while a composition runs;
// dump() prints the screen as text lines, click/type/back act on it.
package standin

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

    /** Called by the host before each pass of the composition. */
    var recompose: () -> Unit = {}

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

    fun back() {
        val handler = backHandlers.lastOrNull() ?: throw IllegalStateException("Kein Zurück auf diesem Bildschirm")
        handler()
        recompose()
    }
}
