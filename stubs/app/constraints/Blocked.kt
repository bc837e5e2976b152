// WorkManager 2.9's ConstraintsState.ConstraintsMet under the shrinker name app.constraints.Blocked.
package app.constraints

object Blocked : Verdict()
