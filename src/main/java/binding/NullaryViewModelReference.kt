package binding

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound reference to a view model method without arguments (`viewModel::save` in compiled form):
 * arity, receiver, owner, name and JVM signature as Kotlin's function references take them; kind
 * is the case number the references of the screens share.
 */
class NullaryViewModelReference(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), v5.a_2 {
    private val method = owner.getMethod(name)

    override fun invoke(): Any? {
        method.invoke(boundReceiver)
        return Unit
    }
}
