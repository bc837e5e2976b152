// Renamed library names that the outlined helpers of app.util.MiscUtils (a helper bag of a shrunk
// library; which library could not be told) take and return. Only what MiscUtils calls; no app code
// uses them.
package factory

import results.Outcome

interface Source {
    fun create(): Outcome
}

object Factories {
    @JvmStatic fun create(source: Source): Outcome = source.create()
}
