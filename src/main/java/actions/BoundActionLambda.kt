package actions

import app.signature.SignatureViewModel
import de.norvoto.pro.core.database.model.SignatureRole

/** A role chip of the signature screen (kind 14): the chosen role signs. */
class BoundActionLambda(
    @JvmField val viewModel: SignatureViewModel,
    @JvmField val kind: Int,
    @JvmField val role: SignatureRole,
) : v5.a_2 {
    override fun invoke(): Any? {
        viewModel.state.value = viewModel.state.value.copy(role = role, errorText = "")
        return Unit
    }
}
