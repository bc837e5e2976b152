// Kotlin's NoWhenBranchMatchedException (thrown by a `when` without a matching branch) under the
// shrinker name app.dispatch.UnknownCaseException.
package app.dispatch

typealias UnknownCaseException = NoWhenBranchMatchedException
