/*
 * Variant 0 turns EnumMappings into a saveable map. It starts from savedStates, replaces each
 * saving holder's entry with its collected values or removes it when they are empty, and returns
 * null for an empty result. Variant 1 returns map unchanged.
 */
package app.state

class MapMergeFunction(val variant: Int) : Function2<Any?, Any?, Any?> {
	companion object {
		val INSTANCE = MapMergeFunction(0)
		val PASS_THROUGH = MapMergeFunction(1)
	}

	override fun invoke(owner: Any?, map: Any?): Any? {
		return when (variant) {
			0 -> {
				owner as Destination
				val merged = map as EnumMappings
				val result = merged.savedStates.toMutableMap()
				for (state in merged.holders.values) {
					if (state.shouldSave) {
						val savedValues = state.registry.collectValues()
						if (savedValues.isEmpty()) {
							result.remove(state.key)
						} else {
							result[state.key] = savedValues
						}
					}
				}
				if (result.isEmpty()) null else result
			}

			else -> {
				owner as Destination
				map
			}
		}
	}
}
