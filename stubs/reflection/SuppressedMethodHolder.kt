// Kotlin stdlib's reflective handle on Throwable.addSuppressed (for old platforms) under the name
// reflection.SuppressedMethodHolder.
package reflection

import java.lang.reflect.Method

object SuppressedMethodHolder {
    @JvmField val method: Method? = Throwable::class.java.methods.firstOrNull {
        it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
    }
}
