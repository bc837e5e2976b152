// Kotlin's SynchronizedLazyImpl (what kotlin.lazy(initializer) builds) under the name
// core.SynchronizedLazy: delegates to the real one.
package core

class SynchronizedLazy<T>(initializer: () -> T) : Lazy<T> by lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
