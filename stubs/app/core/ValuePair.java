// Kotlin's Pair (kotlin.Pair) under the name app.core.ValuePair, built by app.form.TutorialCatalog
// for kotlin.collections.B_2.e (mapOf). kotlin.Pair is final, so this keeps the real pair.
package app.core;

import kotlin.Pair;

public final class ValuePair {
    public final Pair<Object, Object> pair;

    public ValuePair(Object first, Object second) {
        this.pair = new Pair<>(first, second);
    }
}
