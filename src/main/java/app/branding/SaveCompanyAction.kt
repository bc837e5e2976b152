/*
 * Persists the owner's current company draft with a fresh updatedAt, then publishes that stamped
 * copy back to state along with a confirmation message.
 */
package app.branding

import app.database.dao.CompanyDao

class SaveCompanyAction(
    private val owner: CompanyViewModel,
) {
    private val companyDao: CompanyDao get() = owner.companyDao
    private val state get() = owner._companyState
    private val message get() = owner._message

    suspend fun execute() {
        // When no draft is loaded, nothing is written and no message is set.
        val current = state.value ?: return
        val normalized = current.copy(updatedAt = System.currentTimeMillis())
        companyDao.insert(normalized)
        // State changes only after insert returns, so an insert that throws leaves state
        // untouched.
        state.value = normalized
        message.value = "Firmendaten gespeichert."
    }
}
