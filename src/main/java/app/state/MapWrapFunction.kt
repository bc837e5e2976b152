/*
 * Variant 0 wraps the given Map in EnumMappings, and any other variant returns its argument
 * unchanged.
 */
package app.state

class MapWrapFunction(val variant: Int) : Function1<Any?, Any?> {
	companion object {
		val INSTANCE = MapWrapFunction(0)
		val IDENTITY = MapWrapFunction(1)
	}

	override fun invoke(p1: Any?): Any? {
		return when (variant) {
			0 -> {
				val map = p1 as Map<*, *>
				EnumMappings(map)
			}

			else -> p1
		}
	}
}
