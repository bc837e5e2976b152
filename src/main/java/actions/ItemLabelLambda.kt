package actions

import androidx.compose.material3.Text
import de.norvoto.pro.core.database.model.SignatureRole

/** The label of a role chip (kind 7): the role's name. */
class ItemLabelLambda(@JvmField val role: SignatureRole, @JvmField val kind: Int) : v5.n_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        Text(role.label)
        return Unit
    }
}
