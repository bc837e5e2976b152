/*
 * Stores the last state and calls listener only when a different one arrives; listener must be set
 * before the first change.
 */
package app.actions

import node.BaseNode

class ObservedValueHolder : BaseNode(), ValueObserver {
	@JvmField
	var value: ObservedState? = null

	lateinit var listener: (ObservedState) -> Unit

	override fun onValueChanged(state: ObservedState) {
		if (value != state) {
			value = state
			listener.invoke(state)
		}
	}
}
