/*
 * Provides a one-argument lambda whose kind picks its action; the companion holds five shared
 * instances, one for each kind from 0 to 4.
 */
package app.actions

import kotlin.jvm.internal.Lambda

class ObjectLambda(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    /**
     * Kind 0 clears the argument with false and returns Unit. Kinds 1 and 2 read value and return
     * TargetRequester.DEFAULT. Kind 3 and any other kind return TargetSearch.resolve of the
     * argument.
     */
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                (o as ClearableOwner).clear(false)
                Unit
            }
            1 -> {
                (o as DirectionValue).value
                TargetRequester.DEFAULT
            }
            2 -> {
                (o as DirectionValue).value
                TargetRequester.DEFAULT
            }
            3 -> TargetSearch.resolve(o as TargetNode)
            else -> TargetSearch.resolve(o as TargetNode)
        }
    }

    companion object {
        @JvmField
        val CLOSE_CALLBACK = ObjectLambda(1, 0)

        @JvmField
        val STATE_UNIT = ObjectLambda(1, 1)

        @JvmField
        val STATE_DISPATCH = ObjectLambda(1, 2)

        @JvmField
        val RESULT_UNIT = ObjectLambda(1, 3)

        @JvmField
        val RESULT_DISPATCH = ObjectLambda(1, 4)
    }
}
