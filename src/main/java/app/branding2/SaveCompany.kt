/*
 * Persists the company held in the UI state with its name trimmed and a fresh updatedAt, then
 * reports success. It does nothing when no company is loaded.
 */
package app.branding2

import app.database.dao.CompanyDao

class SaveCompany(private val scope: OnboardingViewModel, private val companyDao: CompanyDao) {


    internal suspend fun saveCompanyData() {
        val company = scope.uiState.value.company ?: return
        companyDao.insert(company.copy(companyName = company.companyName.trim(), updatedAt = System.currentTimeMillis()))
        scope.uiState.value = scope.uiState.value.copy(message = "Die Firmendaten sind gespeichert.")
    }

}
