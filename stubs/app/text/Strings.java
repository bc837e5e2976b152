// Kotlin stdlib's kotlin.text.StringsKt.equals(String?, String?, ignoreCase) under the app build's
// name app.text.Strings.equalsIgnoreCase.
package app.text;

public final class Strings {
    private Strings() {}

    public static boolean equalsIgnoreCase(String a, String b, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(a, b, ignoreCase);
    }
}
