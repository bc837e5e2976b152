package app.ui.util

// Liefert stets null.
class NullLambda : () -> Nothing? {
    /**
     * With return type Nothing?, null is the only possible value.
     */
    override fun invoke(): Nothing? = null
}
