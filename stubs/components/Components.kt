// Renamed library names that the outlined helpers of app.util.MiscUtils (a helper bag of a shrunk
// library; which library could not be told) take and return. Only what MiscUtils calls; no app code
// uses them.
package components

import keys.ComponentKey

interface Component

class ComponentRegistry {
    private val components = HashMap<ComponentKey, Component>()
    fun get(key: ComponentKey): Component? = components[key]
}
