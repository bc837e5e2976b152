// Kotlin stdlib's kotlin.text.StringsKt.toDoubleOrNull(String) under the app build's name
// app.text.Numbers.parse.
package app.text;

public final class Numbers {
    private Numbers() {}

    public static Double parse(String text) {
        return kotlin.text.StringsKt.toDoubleOrNull(text);
    }
}
