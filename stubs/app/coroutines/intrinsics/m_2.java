// Kotlin's Pair (kotlin.Pair) under the shrinker name app.coroutines.intrinsics.m_2, whose
// first/second the lowered callers (app.demo lambdas) read as the fields b, c. kotlin.Pair is
// final, so this keeps the real Pair and reads its parts.
package app.coroutines.intrinsics;

import kotlin.Pair;

public final class m_2 {
    public final Pair<Object, Object> pair;
    public final Object b;
    public final Object c;

    public m_2(Object first, Object second) {
        this.pair = new Pair<>(first, second);
        this.b = first;
        this.c = second;
    }
}
