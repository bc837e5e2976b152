/*
 * Loads the user name and stores it as fillerName in the current UI state.
 */
package app.formular

internal suspend fun FormViewModel.refreshFillerName() {
    val name = loadUserName()
    uiState.value = uiState.value.copy(fillerName = name)
}
