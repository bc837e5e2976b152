/*
 * Turns an SmtpConfigEntity into one carrying the given SmtpSecurity. SettingsFieldHandler creates
 * it with kind 0 and passes it to onSmtpFieldChange.
 */
package app.company.form

import de.norvoto.pro.core.database.entity.SmtpConfigEntity
import de.norvoto.pro.core.database.model.SmtpSecurity

internal class SmtpSecurityUpdater(val security: SmtpSecurity, val kind: Int) : (SmtpConfigEntity) -> SmtpConfigEntity {
    override fun invoke(config: SmtpConfigEntity): SmtpConfigEntity {
        // Both branches give the same result, so kind does not affect the returned entity.
        when (kind) {
            0 -> return config.copy(security = security)
            else -> return config.copy(security = security)
        }
    }
}
