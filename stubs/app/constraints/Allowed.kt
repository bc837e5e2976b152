// WorkManager 2.9's ConstraintsState.ConstraintsNotMet(reason) under the shrinker name
// app.constraints.Allowed: carries the controller's reason.
package app.constraints

class Allowed(@JvmField val reason: Any?) : Verdict()
