// Stand-in for the Compose runtime's top-level functions as the lowered code calls them, merged into
// one renamed class androidx.compose.runtime.d_2 (Updater.set, updateChangedFlags, mutableStateOf,
// CompositionLocalProvider, currentCompositeKeyHash, the effects, rememberCoroutineScope ...).
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope

object d_2 {
    /** Updater.set(composer, value, block): applies [block] to the current layout node (always: the screen is rebuilt). */
    @JvmStatic
    fun <T, V> U(composer: n_2, value: V, block: Function2<T, V, Any?>) {
        @Suppress("UNCHECKED_CAST")
        block((composer as ComposerImpl).currentNode() as T, value)
    }

    /** updateChangedFlags. */
    @JvmStatic
    fun Y(flags: Int): Int = flags

    /** mutableStateOf(value, policy). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> N(value: T, policy: SnapshotMutationPolicy<*>): b0_2<T> =
        mutableStateOf(value, policy as SnapshotMutationPolicy<T>) as b0_2<T>

    /** CompositionLocalProvider(values, content). */
    @JvmStatic
    fun b(values: Array<out p0_2?>, content: Function2<Any?, Any?, Any?>, composer: n_2, changed: Int) {
        (composer as ComposerImpl).provide(values) { content(composer, 0) }
    }

    /** currentCompositeKeyHash. */
    @JvmStatic
    fun H(composer: n_2): Int = composer.compoundKeyHash

    /** createCompositionCoroutineScope: a new scope, not remembered; the caller remembers it in a z_2, which cancels it when forgotten. */
    @JvmStatic
    fun A(composer: n_2): T6.c_2 = RememberedScope().scope

    /** rememberUpdatedState(value). */
    @JvmStatic
    fun <T> Q(value: T, composer: n_2): b0_2<T> = rememberUpdatedState(value) as b0_2<T>

    /** SideEffect(effect). */
    @JvmStatic
    fun h(effect: Function0<*>, composer: n_2) = SideEffect { effect() }

    /** DisposableEffect(key1, key2, effect). */
    @JvmStatic
    fun c(key1: Any?, key2: Any?, effect: Function1<DisposableEffectScope, DisposableEffectResult>, composer: n_2) =
        disposableEffect("DisposableEffect2", arrayOf(key1, key2), effect)

    /** LaunchedEffect(key1, block). */
    @JvmStatic
    fun f(composer: n_2, key1: Any?, block: Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?>) =
        launchedEffect("LaunchedEffect1", arrayOf(key1), block as suspend CoroutineScope.() -> Unit)
}
