/*
 * Remembers a value in composition and ties it to a saveable state registry. The key is the
 * caller's non-empty key, or else the composite key hash in base 36. On first composition the
 * value comes from the registry through the saver's restore function, falling back to init. After
 * each composition a side effect passes the holder, saver, registry, key, value and inputs to
 * u0.a_2.
 */
package app.util2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import java.util.Arrays

object SaveableStateUtils {
    /**
     * Only builds the error text for a value the registry cannot store; it throws nothing itself.
     */
    fun unsavableMessage(value: Any?): String =
        "$value cannot be saved using the current SaveableStateRegistry. " +
            "The default implementation only supports types which can be stored inside the Bundle. " +
            "Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun <T : Any> rememberSaveable2(
        inputs: Array<out Any?>,
        stateSaver: X1.j_2 = u0.n_2.a,
        key: String? = null,
        init: Function0<T>,
    ): T {
        // Ohne eigenen Schlüssel dient der Hash der Kompositionsposition als Schlüssel.
        val finalKey = if (!key.isNullOrEmpty()) key else
            currentCompositeKeyHash.toString(MaxSupportedRadix)
        val registry = u0.l_2.a.current
        val holder = remember {
            val restored = registry?.b(finalKey)
            // The restore function is cast to a one-argument function and is called only when the
            // registry returned an entry. A null result from it falls back to init().
            val restoredValue = if (restored != null) (stateSaver.n as (Any) -> Any?).invoke(restored) else null
            u0.b_2(stateSaver, registry, finalKey, restoredValue ?: init(), inputs)
        }
        // Bei geänderten Eingaben wird der gemerkte Wert verworfen und neu erzeugt.
        val value = (if (Arrays.equals(inputs, holder.q)) holder.p else null) ?: init()
        SideEffect(remember(holder, stateSaver, registry, finalKey, value, inputs) {
            u0.a_2(holder, stateSaver, registry, finalKey, value, inputs)
        } as () -> Unit)
        return value as T
    }

    /**
     * 36 is the largest radix Int.toString accepts, which gives the shortest key string.
     */
    private const val MaxSupportedRadix = 36
}
