// Stand-in for the Compose runtime's composition locals (CompositionLocal = V0_2's base,
// ProvidableCompositionLocal = V0_2, DynamicProvidableCompositionLocal = A_2, ProvidedValue = p0_2).
// The stand-in composer (ComposerImpl) keeps the provided values per group.
package androidx.compose.runtime

/** CompositionLocal as the lowered code names it (without its type): what composer.l(...) reads. */
interface V0_2

abstract class CompositionLocal<T> internal constructor(private val defaultFactory: () -> T) : V0_2 {
    internal fun defaultValue(): T = defaultFactory()

    /** The value the innermost provider gives, else the default. */
    val current: T
        get() = currentComposer.consume(this)
}

/** ProvidableCompositionLocal; `a(value)` = provides. */
open class ProvidableCompositionLocal<T> internal constructor(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory) {
    fun a(value: T): ProvidedValue<T> = ProvidedValue(this, value)
    infix fun provides(value: T): ProvidedValue<T> = a(value)
}

/** DynamicProvidableCompositionLocal(policy, defaultFactory). */
class A_2<T>(val policy: SnapshotMutationPolicy<T>?, defaultFactory: () -> T) : ProvidableCompositionLocal<T>(defaultFactory) {
    constructor(defaultFactory: () -> T) : this(null, defaultFactory)
}

class StaticProvidableCompositionLocal<T>(defaultFactory: () -> T) : ProvidableCompositionLocal<T>(defaultFactory)

/** ProvidedValue as the lowered code names it (without its type). */
open class p0_2 internal constructor(val compositionLocal: CompositionLocal<*>, val value: Any?)

class ProvidedValue<T> internal constructor(compositionLocal: CompositionLocal<T>, value: T) : p0_2(compositionLocal, value)

fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    StaticProvidableCompositionLocal(defaultFactory)

/** CompositionLocalProvider for idiomatic code. */
fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: () -> Unit) {
    (currentComposer as ComposerImpl).provide(values) { content() }
}

fun CompositionLocalProvider(value: ProvidedValue<*>, content: () -> Unit) {
    (currentComposer as ComposerImpl).provide(arrayOf(value)) { content() }
}
