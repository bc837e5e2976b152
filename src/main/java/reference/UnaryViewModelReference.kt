package reference

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound reference to a view model method with one argument (`viewModel::setSignerName` in
 * compiled form): arity, receiver, owner, name and JVM signature as Kotlin's function references
 * take them; kind is the case number the references of the screens share.
 */
class UnaryViewModelReference(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), v5.k_2, v5.DestinationListener {
    private val method = owner.methods.first { it.name == name && it.parameterCount == 1 }

    override fun invoke(value: Any?): Any? {
        method.invoke(boundReceiver, value)
        return Unit
    }
}
