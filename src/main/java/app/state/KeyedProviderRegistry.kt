/*
 * Keeps restored values per key alongside live providers per key. takeValue hands out restored
 * values one at a time. register appends a provider and returns a DocumentWriter for it.
 * collectValues lays provider output over a copy of the restored values and rejects anything the
 * validator refuses.
 */
package app.state

import app.registry.DocumentWriter
import app.util2.SaveableStateUtils
import java.util.ArrayList
import java.util.LinkedHashMap

class KeyedProviderRegistry(
	savedState: Map<String, List<Any?>>?,
	val validator: Function1<Any?, Any?>,
) : ArticleDao {
	val values: LinkedHashMap<String, List<Any?>> =
		if (savedState != null) LinkedHashMap(savedState) else LinkedHashMap()
	val providers: LinkedHashMap<String, ArrayList<Function0<Any?>>> = LinkedHashMap()

	override fun canBeSaved(p1: Any?): Boolean {
		return validator.invoke(p1) as Boolean
	}

	override fun takeValue(p1: String): Any? {
		val items = values.remove(p1)

		return if (!items.isNullOrEmpty()) {
			if (items.size > 1) {
				// Worked case: with values["a"] = [x, y], the first call returns x and leaves [y].
				// The next call returns y and leaves "a" removed, and later calls return null.
				values[p1] = items.subList(1, items.size)
			}
			items[0]
		} else {
			null
		}
	}

	override fun register(key: String, provider: Function0<Any?>): ProviderEntry {
		// The key must contain at least one non-whitespace character
		for (c in key) {
			// The loop returns on the first non-whitespace character, so "" and "  " both fall
			// through to the exception.
			if (c.isWhitespace()) continue
			val providerFunctions = providers.getOrPut(key) { ArrayList() }
			providerFunctions.add(provider)
			return DocumentWriter(this, key, provider)
		}
		throw IllegalArgumentException("Registered key is empty or blank")
	}

	fun collectValues(): Map<String, List<Any?>> {
		val result = LinkedHashMap(values)
		for ((key, providerFunctions) in providers) {
			// With one provider, a null result writes nothing, so any restored value for that key
			// survives. With several providers the list is always written, nulls included.
			if (providerFunctions.size == 1) {
				val value = providerFunctions[0].invoke()
				if (value != null) {
					if (!canBeSaved(value)) {
						throw IllegalStateException(SaveableStateUtils.unsavableMessage(value))
					}
					result[key] = listOf(value)
				}
			} else {
				val list = ArrayList<Any?>(providerFunctions.size)
				for (i in providerFunctions.indices) {
					val value = providerFunctions[i].invoke()
					if (value != null && !canBeSaved(value)) {
						throw IllegalStateException(
							SaveableStateUtils.unsavableMessage(
								value
							)
						)
					}
					list.add(value)
				}
				result[key] = list
			}
		}
		return result
	}
}
