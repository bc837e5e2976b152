// Shrinker-merged static helpers under the name L5.f_2 (outlined code, no library class of its own).
// h: one step of a data class hashCode for a Long field, (hash + Long.hashCode(value)) * factor.
// r: the inlined Layout's "set composite key hash" step, as app.compose.ComposeNodeUpdater.
package L5;

public final class f_2 {
    private f_2() {}

    public static int h(long value, int hash, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static void r(int hash, androidx.compose.runtime.n_2 composer, int value, kotlin.jvm.functions.Function2<?, ?, ?> setter) {
        app.compose.ComposeNodeUpdater.updateCompositeKeyHash(hash, composer, value, setter);
    }
}
