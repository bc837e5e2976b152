package app.users

/** The users screen's state under the name its compiled list (app.ui.forms.UserListContent) reads. */
typealias UsersUiState = BenutzerUiState
