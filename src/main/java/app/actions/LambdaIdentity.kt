/*
 * Ties function-adapter identity to ObjectLambda.CLOSE_CALLBACK: any two LambdaIdentity instances
 * compare equal and share its hash code, so they act as one key in sets and maps.
 */
package app.actions

import kotlin.jvm.internal.FunctionAdapter

class LambdaIdentity : FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return ObjectLambda.CLOSE_CALLBACK
    }

    override fun equals(other: Any?): Boolean {
        val sameType = other is LambdaIdentity
        var result = false
        if (sameType && other is FunctionAdapter) {
            val delegate = other.getFunctionDelegate()
            result = ObjectLambda.CLOSE_CALLBACK == delegate
        }
        return result
    }

    override fun hashCode(): Int {
        return ObjectLambda.CLOSE_CALLBACK.hashCode()
    }
}
