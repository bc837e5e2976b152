package widgets

import androidx.compose.runtime.n_2
import app.util2.SignatureItem
import de.norvoto.pro.core.database.entity.SignatureEntity

/** The signature card of the document screen in its compiled form (signature, composer, changed). */
object SignatureViews {
    @JvmStatic
    fun SignatureCard(signature: Any?, composer: n_2?, changed: Int) = SignatureItem(signature as SignatureEntity)
}
