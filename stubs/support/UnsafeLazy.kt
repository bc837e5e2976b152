// Kotlin's UnsafeLazyImpl (kotlin.lazy(LazyThreadSafetyMode.NONE, initializer)) under the name
// support.UnsafeLazy, whose initializer and storedValue are set after construction; value comes
// from the real lazy, built on first use.
package support

class UnsafeLazy<T>(@Suppress("UNUSED_PARAMETER") kind: Int) : Lazy<T> {
    var initializer: (() -> T)? = null
    var storedValue: Any? = null
    private val real: Lazy<T> by lazy(LazyThreadSafetyMode.NONE) {
        lazy(LazyThreadSafetyMode.NONE, initializer!!).also { initializer = null }
    }

    override val value: T get() = real.value.also { storedValue = it }

    override fun isInitialized(): Boolean = initializer == null && real.isInitialized()
}
