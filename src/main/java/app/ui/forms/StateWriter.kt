/*
 * Adapts one-argument callbacks into writes on a single state holder. Each instance keeps the
 * holder and a kind, and on invoke casts the incoming value to the type that kind expects and
 * stores it. Kinds 0 and 12 keep only the digits of a string. Kind 4 reduces a permission result
 * map to a boolean, and kinds 13 and 14 build a new value before storing it. Kind 21 is the
 * exception: it reads a callback from the holder and reports a German share message through it.
 * Every kind above 28 is handled as a string.
 */
package app.ui.forms

import androidx.compose.runtime.b0_2
import app.forms3.ListEntry
import app.util2.CollectionUtils
import app.annotation.SignaturePoint
import e.b
import de.norvoto.pro.core.media.AnnotationPoint

/**
 * Writes the value it is invoked with into [state]; [kind] selects how the value is read.
 */
class StateWriter(
    @JvmField val state: b0_2<Any?>,
    @JvmField val kind: Int,
) : (Any?) -> Any?, v5.k_2 {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Keeps the characters that pass Char.isDigit, in their original order, so "12 a-3"
            // becomes "123". Input that is empty or has no digits stores "". isDigit also accepts
            // non-ASCII Unicode digits.
            0 -> {
                val fragment = value as String
                val sb = StringBuilder()
                var i = 0
                while (i < fragment.length) {
                    var digit = fragment[i]
                    if (digit.isDigit()) {
                        sb.append(digit)
                    }
                    i++
                }
                state.value = sb.toString()
            }
            1 -> state.value = value as String
            2 -> state.value = value as AnnotationPoint
            3 -> state.value = value as String
            // true only if the camera permission was granted
            4 -> state.value = (value as Map<*, *>)["android.permission.CAMERA"] as? Boolean ?: false
            5 -> state.value = value as Boolean
            6 -> state.value = value as List<*>
            7 -> state.value = value as String
            8 -> state.value = value as String
            9 -> state.value = value as String
            10 -> state.value = value as String
            11 -> state.value = value as String
            // This is the same digit filter as kind 0.
            12 -> {
                val fragment = value as String
                val sb = StringBuilder()
                var i = 0
                while (i < fragment.length) {
                    var digit = fragment[i]
                    if (digit.isDigit()) {
                        sb.append(digit)
                    }
                    i++
                }
                state.value = sb.toString()
            }
            // Stores a new instance built from the incoming value's field a, not the incoming
            // object itself.
            13 -> state.value = m1.k_2((value as m1.k_2).a)
            14 -> {
                val offset = value as D0.c_2
                // The point goes into a one-element collection. Each invocation therefore replaces
                // any earlier points instead of adding to them.
                state.value = CollectionUtils.wrapSingleton(
                    SignaturePoint(D0.c_2.d(offset.a), D0.c_2.e(offset.a))
                )
            }
            15 -> state.value = value as String
            16 -> state.value = value as String
            17 -> state.value = value as String
            18 -> state.value = value as ListEntry
            19 -> state.value = value as String
            20 -> state.value = value as String
            21 -> {
                val result = value as e.a_2
                // Only a b of -1 gives "Die Vorlage wurde geteilt." (the template was shared). Any
                // other value gives the cancelled message. Here the holder is read as a callback
                // and is not written.
                val message = if (result.b == -1) "Die Vorlage wurde geteilt." else "Das Teilen wurde abgebrochen."
                (state.value as (String) -> Any?).invoke(message)
            }
            22 -> state.value = value as String
            23 -> state.value = value as String
            24 -> state.value = value as String
            25 -> state.value = value as String
            26 -> state.value = value as String
            27 -> state.value = value as String
            28 -> state.value = value as String
            else -> state.value = value as String
        }
        // Every branch ends here. A failed cast throws before anything is written, so the holder
        // keeps its previous value.
        return Unit
    }
}
