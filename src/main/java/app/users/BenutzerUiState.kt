package app.users

import de.norvoto.pro.core.database.entity.UserEntity

/** Ansicht-Zustand für die Benutzerverwaltung. */
data class BenutzerUiState(
    val users: List<UserEntity>,
    val draft: UserEntity?,
    val message: String,
    val isNew: Boolean
)
