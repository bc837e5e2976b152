// Renamed library names that the outlined helpers of app.util.MiscUtils (a helper bag of a shrunk
// library; which library could not be told) take and return. Only what MiscUtils calls; no app code
// uses them.
package results

interface Outcome
