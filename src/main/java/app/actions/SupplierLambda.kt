/*
 * Provides a zero-argument lambda: kind 0 yields false, and any other kind yields Unit. The
 * companion holds one shared instance of each.
 */
package app.actions

import kotlin.jvm.internal.Lambda

class SupplierLambda(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> false
            else -> Unit
        }
    }

    companion object {
        @JvmField
        val FALSE_SUPPLIER = SupplierLambda(0, 0)

        @JvmField
        val UNIT_SUPPLIER = SupplierLambda(0, 1)
    }
}
