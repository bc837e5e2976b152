/*
 * Supplies initial state: variant 0 builds EnumMappings over a new empty map, and any other
 * variant yields null.
 */
package app.state

import java.util.LinkedHashMap

class EmptyStateFactory(val variant: Int) : Function0<Any?> {

	override fun invoke(): Any? {
		return when (variant) {
			0 -> EnumMappings(LinkedHashMap())
			else -> null
		}
	}

	companion object {
		val INSTANCE = EmptyStateFactory(0)
		val NONE = EmptyStateFactory(1)
	}
}
