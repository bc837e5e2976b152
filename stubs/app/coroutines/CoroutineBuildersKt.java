// kotlinx.coroutines' BuildersKt.launch (with its defaults mask) under the shrinker name
// app.coroutines.CoroutineBuildersKt; runs through O6.F_2.y, so a lowered block meets its casts.
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CoroutineBuildersKt {
    private CoroutineBuildersKt() {}

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int mask) {
        return O6.F_2.y(scope, context, start, block, mask);
    }
}
