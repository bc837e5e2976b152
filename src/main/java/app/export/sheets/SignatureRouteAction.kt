/*
 * Builds a signature route from orderId and the chosen role's name, with documentId left empty,
 * and hands it to K_2.k only when shouldNavigate is true.
 */
package app.export.sheets

import F1.K_2
import de.norvoto.pro.core.database.model.SignatureRole

class SignatureRouteAction(
    val shouldNavigate: Boolean,
    val navController: K_2,
    val orderId: String
) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        val role = input as SignatureRole
        if (shouldNavigate) {
            K_2.k(navController, "unterschrift/$orderId?documentId=&role=${role.name}", null, 6)
        }
        return Unit
    }
}
