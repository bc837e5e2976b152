package app.actions

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A view model's action without arguments bound as a function reference, in the form the compiled
 * screens build it: (arity, receiver, owner class, method name, JVM signature, flags, case). The
 * case numbers the reference site; invoking calls the named method on the receiver.
 */
class ActionDispatcher(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    v5.a_2, v5.FocusHandlerSet, C5.g_2, app.reflect.FunctionRef, app.reflect.FunctionAdapter, app.functions.FocusHandlerSet {

    private val method = owner.getMethod(name)

    override fun invoke(): Any? {
        method.invoke(boundReceiver)
        return Unit
    }
}
