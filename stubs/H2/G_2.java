// Kotlin's ResultKt (createFailure, throwOnFailure) under the shrinker name H2.G_2.
package H2;

public final class G_2 {
    private G_2() {}

    public static Object a(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static void b(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
