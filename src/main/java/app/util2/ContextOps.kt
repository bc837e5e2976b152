/*
 * Gives a single context element its default fold, lookup, removal and combination: fold applies
 * the operation once, lookup and removal compare keys by equality, and combination goes through
 * ContextPlus.plus.
 */
package app.util2

/** Standardoperationen eines einzelnen [m5.g_2]-Kontextelements. */
object ContextOps {

    fun fold(element: m5.g_2, initial: Any?, operation: Function2<Any?, m5.g_2, Any?>): Any? =
        operation.invoke(initial, element)

    fun getElement(element: m5.g_2, key: m5.h): m5.g_2? =
        element.takeIf { it.key == key }

    fun minusKey(element: m5.g_2, key: m5.h): m5.i_2 =
        if (element.key == key) m5.j_2.b else element

    fun plusContext(element: m5.g_2, context: m5.i_2): m5.i_2 =
        ContextPlus.plus(element, context)
}
