// Kotlin's MapsKt.mapOf(vararg pairs) (kotlin.collections) under the shrinker name
// kotlin.collections.B_2.e. Callers pass real kotlin.Pair values or app.core.ValuePair, whose real
// pair is taken.
package kotlin.collections;

import java.util.Map;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class B_2 {
    private B_2() {}

    public static Map e(Object... pairs) {
        kotlin.Pair[] real = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            // Under Robolectric kotlin.* classes come from the app loader and app.core.ValuePair from
            // the sandbox, so the pair is read by name, not through an instanceof check.
            Object p = pairs[i];
            try {
                real[i] = p instanceof kotlin.Pair ? (kotlin.Pair) p : (kotlin.Pair) p.getClass().getField("pair").get(p);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("not a pair: " + p, e);
            }
        }
        return MapsKt.mapOf(real);
    }
}
