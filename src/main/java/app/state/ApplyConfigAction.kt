/*
 * Copies a registry, key, config, value and inputs into the store. When the registry or the key
 * changed and an entry already exists, that entry is unregistered, cleared and registered again.
 */
package app.state

import app.registry.DocumentWriter

class ApplyConfigAction(
	val store: Destination,
	val config: DetailSnapshot,
	val listener: ArticleDao,
	val key: String,
	val value: Any?,
	val extras: Array<Any?>,
) : Function0<Unit> {
	override fun invoke() {
		val holder = store
		var notify = false
		// The registry check compares identity, so a distinct registry object counts as a change
		// even if it equals the old one.
		if (holder.registry !== listener) {
			holder.registry = listener
			notify = true
		}
		if (holder.key != key) {
			holder.key = key
			notify = true
		}

		holder.config = config
		holder.value = value
		holder.inputs = extras

		val Factory = holder.entry

		// Re-register the provider when the registry or the key changed
		if (Factory != null && notify) {
			(Factory as DocumentWriter).unregister()
			holder.entry = null
			holder.register()
		}
	}
}
