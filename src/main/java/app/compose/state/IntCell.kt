package app.compose.state

/**
 * A mutable boxed [Int].
 */
class IntCell(@JvmField var element: Int) {
    /**
     * The hex hash code tells apart cells that hold the same value.
     */
    override fun toString() = "IntRef(element = $element)@${hashCode().toString(16)}"
}
