// Kotlin's StringsKt (kotlin.text) under the shrinker name L6.p: I isBlank, n0 trim, s contains.
package L6;

public final class p {
    private p() {}

    public static boolean I(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static CharSequence n0(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    public static boolean s(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }
}
