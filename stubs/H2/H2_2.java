// Kotlin's compareValues (kotlin.comparisons.ComparisonsKt) under the shrinker name H2.H2_2.
package H2;

public final class H2_2 {
    private H2_2() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int b(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
