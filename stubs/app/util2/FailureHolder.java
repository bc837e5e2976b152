// Kotlin's ResultKt.throwOnFailure (kotlin.ResultKt) under the name app.util2.FailureHolder: lowered
// suspend lambdas rethrow a failed resume result through throwIfFailure.
package app.util2;

public final class FailureHolder {
    private FailureHolder() {}

    public static void throwIfFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
