// Stand-in for the Compose runtime's remember and effects (remember, key, LaunchedEffect,
// DisposableEffect, SideEffect, rememberCoroutineScope, rememberUpdatedState, collectAsState,
// produceState). Idiomatic calls have no compiler-made groups: each one opens its own group keyed
// by its call site (the class of its lambda), so a branch that comes and goes does not shift the
// remembered values of the calls after it.
package androidx.compose.runtime

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The dispatcher effects run on: the main looper, at once when already on it. */
internal fun effectContext(): CoroutineContext =
    if (Looper.getMainLooper() != null) Dispatchers.Main.immediate else Dispatchers.Unconfined

/** remember in a group of its own keyed by [site]: [calculation] runs again when a key changed. */
internal fun <T> rememberAt(site: Any?, keys: Array<out Any?>, calculation: () -> T): T {
    val c = currentComposer as ComposerImpl
    c.startGroup(site)
    try {
        var invalid = false
        for (k in keys) invalid = c.changed(k) or invalid
        val v = c.rememberedValue()
        if (!invalid && v !== m_2.a) {
            @Suppress("UNCHECKED_CAST")
            return v as T
        }
        val made = calculation()
        c.updateRememberedValue(made)
        return made
    } finally {
        c.endGroup()
    }
}

fun <T> remember(calculation: () -> T): T = rememberAt(calculation.javaClass, emptyArray(), calculation)
fun <T> remember(key1: Any?, calculation: () -> T): T = rememberAt(calculation.javaClass, arrayOf(key1), calculation)
fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T =
    rememberAt(calculation.javaClass, arrayOf(key1, key2), calculation)
fun <T> remember(key1: Any?, key2: Any?, key3: Any?, calculation: () -> T): T =
    rememberAt(calculation.javaClass, arrayOf(key1, key2, key3), calculation)
fun <T> remember(vararg keys: Any?, calculation: () -> T): T = rememberAt(calculation.javaClass, keys, calculation)

/** key(...) { }: what [block] composes is kept apart per key. */
fun <T> key(vararg keys: Any?, block: () -> T): T {
    val c = currentComposer as ComposerImpl
    c.startGroup(listOf(block.javaClass) + keys.toList())
    try {
        return block()
    } finally {
        c.endGroup()
    }
}

/** LaunchedEffect: runs [block] when it enters the composition and again when a key changed. */
internal class LaunchedEffectImpl(private val block: suspend CoroutineScope.() -> Unit) : RememberObserver {
    private var job: Job? = null
    override fun onRemembered() {
        job?.cancel()
        job = CoroutineScope(effectContext()).launch(block = block)
    }
    override fun onForgotten() {
        job?.cancel(); job = null
    }
    override fun onAbandoned() = onForgotten()
}

internal fun launchedEffect(site: Any?, keys: Array<out Any?>, block: suspend CoroutineScope.() -> Unit) {
    rememberAt(site, keys) { LaunchedEffectImpl(block) }
}

fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) = launchedEffect(block.javaClass, arrayOf(key1), block)
fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) =
    launchedEffect(block.javaClass, arrayOf(key1, key2), block)
fun LaunchedEffect(key1: Any?, key2: Any?, key3: Any?, block: suspend CoroutineScope.() -> Unit) =
    launchedEffect(block.javaClass, arrayOf(key1, key2, key3), block)
fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) = launchedEffect(block.javaClass, keys, block)

class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() {
            onDisposeEffect()
        }
    }
}

/** DisposableEffectResult, renamed J_2. */
interface J_2 {
    fun dispose()
}

typealias DisposableEffectResult = J_2

internal class DisposableEffectImpl(private val effect: DisposableEffectScope.() -> DisposableEffectResult) : RememberObserver {
    private var result: DisposableEffectResult? = null
    override fun onRemembered() {
        result = DisposableEffectScope().effect()
    }
    override fun onForgotten() {
        result?.dispose(); result = null
    }
    override fun onAbandoned() {}
}

internal fun disposableEffect(site: Any?, keys: Array<out Any?>, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    rememberAt(site, keys) { DisposableEffectImpl(effect) }
}

fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    disposableEffect(effect.javaClass, arrayOf(key1), effect)
fun DisposableEffect(key1: Any?, key2: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    disposableEffect(effect.javaClass, arrayOf(key1, key2), effect)
fun DisposableEffect(key1: Any?, key2: Any?, key3: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    disposableEffect(effect.javaClass, arrayOf(key1, key2, key3), effect)
fun DisposableEffect(vararg keys: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    disposableEffect(effect.javaClass, keys, effect)

/** SideEffect: runs after the pass. */
fun SideEffect(effect: () -> Unit) {
    (currentComposer as ComposerImpl).afterPass(effect)
}

/** A scope that lives as long as the call stays in the composition. */
internal class RememberedScope : RememberObserver {
    val scope: T6.c_2 = object : T6.c_2 {
        override val coroutineContext: CoroutineContext = SupervisorJob() + effectContext()
    }
    override fun onRemembered() {}
    override fun onForgotten() = scope.cancel()
    override fun onAbandoned() = scope.cancel()
}

fun rememberCoroutineScope(): CoroutineScope = rememberAt("rememberCoroutineScope", emptyArray()) { RememberedScope() }.scope

/** CompositionScopedCoroutineScopeCanceller, renamed z_2: holds a remembered scope [b], cancelled when forgotten. */
class z_2(@JvmField val b: T6.c_2) : RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() = b.cancel()
    override fun onAbandoned() = b.cancel()
}

/** rememberUpdatedState: a holder whose value is set on every pass without a new recomposition. */
internal class UpdatedState<T>(@Volatile override var value: T) : b0_2<T> {
    override fun component1(): T = value
    override fun component2(): (T) -> Unit = { value = it }
}

fun <T> rememberUpdatedState(newValue: T): State<T> =
    rememberAt("rememberUpdatedState", emptyArray()) { UpdatedState(newValue) }.also { it.value = newValue }

interface ProduceStateScope<T> : MutableState<T>, CoroutineScope

private class ProduceStateScopeImpl<T>(state: MutableState<T>, override val coroutineContext: CoroutineContext) :
    ProduceStateScope<T>, MutableState<T> by state

/** produceState: a state that [producer] sets from a coroutine started like LaunchedEffect. */
internal fun <T> produceStateAt(site: Any?, initialValue: T, keys: Array<out Any?>, producer: suspend ProduceStateScope<T>.() -> Unit): MutableState<T> {
    val state = rememberAt(site, emptyArray()) { mutableStateOf(initialValue) }
    launchedEffect(site, keys) { ProduceStateScopeImpl(state, coroutineContext).producer() }
    return state
}

/** collectAsState: a state that follows the flow while the call stays in the composition. */
/** collectAsState (its state is a MutableState, as the library's is). */
fun <T : R, R> Flow<T>.collectAsState(initial: R, context: CoroutineContext = EmptyCoroutineContext): MutableState<R> =
    produceStateAt("collectAsState", initial, arrayOf(this, context)) {
        if (context == EmptyCoroutineContext) collect { value = it } else withContext(context) { collect { value = it } }
    }

fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = EmptyCoroutineContext): MutableState<T> = collectAsState(value, context)

val currentCompositeKeyHash: Int
    get() = currentComposer.compoundKeyHash

abstract class CompositionContext internal constructor()

fun rememberCompositionContext(): CompositionContext = rememberAt("rememberCompositionContext", emptyArray()) { object : CompositionContext() {} }
