// Compose ui's FocusRequester.Default / FocusRequester.Cancel as focus-move answers, under the app
// build's name: Default lets focus move on, Cancel stops the move.
package app.actions

class FocusResult private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val Default = FocusResult("Default")
        @JvmField val Cancel = FocusResult("Cancel")
    }
}
