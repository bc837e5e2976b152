// Kotlin's CollectionsKt.listOf(element) (kotlin.collections, CollectionsJVM.kt) under the name the
// lowered callers use: app.util2.CollectionUtils.wrapSingleton.
package app.util2

object CollectionUtils {
    @JvmStatic
    fun <T> wrapSingleton(element: T): List<T> = listOf(element)
}
