// WorkManager 2.9's ConstraintsState (not in the served work-runtime 2.8.1) under the shrinker name
// app.constraints.Verdict.
package app.constraints

sealed class Verdict
