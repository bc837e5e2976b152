// Kotlin's Charsets (kotlin.text.Charsets) under the shrinker name L6.a_2: a is UTF_8.
package L6;

public final class a_2 {
    public static final java.nio.charset.Charset a = kotlin.text.Charsets.UTF_8;

    private a_2() {}
}
