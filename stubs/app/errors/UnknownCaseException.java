// Kotlin's NoWhenBranchMatchedException under the app build's name app.errors.UnknownCaseException,
// for Java callers (Kotlin callers use the typealias app.dispatch.UnknownCaseException).
package app.errors;

public class UnknownCaseException extends kotlin.NoWhenBranchMatchedException {
}
