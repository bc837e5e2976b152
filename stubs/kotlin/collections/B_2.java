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
            real[i] = pairs[i] instanceof app.core.ValuePair ? ((app.core.ValuePair) pairs[i]).pair : (kotlin.Pair) pairs[i];
        }
        return MapsKt.mapOf(real);
    }
}
