// Stand-in for Compose runtime's ComposableLambdaKt.rememberComposableLambda and the inlined
// Layout's composite-key-hash update, merged by the shrinker into app.compose.state.StateUtils
// (the first commit's StateUtils.kt stays out: it needs the runtime's ScopedLambda/EntryArray).
package app.compose.state

import androidx.compose.runtime.n_2

object StateUtils {
    /** rememberComposableLambda(key, tracked = true, block): the remembered t0.a_2 holding [block]. */
    @JvmStatic
    fun rememberKeyed(key: Int, block: Any?, composer: n_2): t0.a_2 = t0.f_2.b(key, block, composer)

    @JvmStatic
    fun updateCompositeKeyHash(hash: Int, composer: n_2, value: Int, setter: Function2<*, *, *>) =
        app.compose.ComposeNodeUpdater.updateCompositeKeyHash(hash, composer, value, setter)
}
