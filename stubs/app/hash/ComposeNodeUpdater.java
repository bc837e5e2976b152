// The Kotlin compiler's outlined step of a data class hashCode, under the name
// app.hash.ComposeNodeUpdater: (hash + value.hashCode()) * factor for a Float field.
package app.hash;

public final class ComposeNodeUpdater {
    private ComposeNodeUpdater() {}

    public static int hashCombine(int hash, int factor, float value) {
        return (hash + Float.hashCode(value)) * factor;
    }
}
