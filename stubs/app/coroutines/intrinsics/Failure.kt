// Kotlin's Result.Failure (internal) under the name app.coroutines.intrinsics.Failure: the boxed
// exception of a failed result.
package app.coroutines.intrinsics

class Failure(@JvmField val exception: Throwable) : java.io.Serializable {
    override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
    override fun hashCode(): Int = exception.hashCode()
    override fun toString(): String = "Failure($exception)"
}
