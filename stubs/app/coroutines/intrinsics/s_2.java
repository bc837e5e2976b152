// Kotlin's Triple (kotlin.Triple) under the shrinker name app.coroutines.intrinsics.s_2, whose
// first/second/third the lowered callers (app.demo lambdas) build and read as the fields b, c, n.
// kotlin.Triple is final, so this keeps the real Triple and reads its parts.
package app.coroutines.intrinsics;

import kotlin.Triple;

public final class s_2 {
    public final Triple<Object, Object, Object> triple;
    public final Object b;
    public final Object c;
    public final Object n;

    public s_2(Object first, Object second, Object third) {
        this.triple = new Triple<>(first, second, third);
        this.b = first;
        this.c = second;
        this.n = third;
    }
}
