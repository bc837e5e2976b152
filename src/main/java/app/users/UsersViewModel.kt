package app.users

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.dao.UserDao
import app.security.DeviceStore
import app.security.PinHasher
import app.ui.forms.NewUserInitializer
import de.norvoto.pro.core.database.entity.UserEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Koordiniert die Benutzerverwaltung. Benutzer werden in der Datenbank geführt.
 */
class UsersViewModel(
    private val userDao: UserDao,
    @JvmField internal val deviceIdentity: DeviceStore
) : ViewModel() {

    @JvmField internal val selectedUser = MutableStateFlow<UserEntity?>(null)
    @JvmField internal val message = MutableStateFlow("")
    @JvmField internal val loading = MutableStateFlow(false)

    init {
        // Zu Beginn den ersten vorhandenen Benutzer auswählen
        viewModelScope.launch {
            // Runs once at start and takes only the first emitted list, so the selection does not
            // follow later list changes; it is null when no user is active. A draft opened meanwhile stays.
            selectedUser.compareAndSet(null, userDao.observeActiveUsers().first().firstOrNull())
        }
    }

    /** Zustand der Oberfläche. */
    val uiState: StateFlow<BenutzerUiState> = combine(
        userDao.observeUsers(), selectedUser, message, loading
    ) { list, sel, msg, isNew -> BenutzerUiState(list, sel, msg, isNew) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), BenutzerUiState(emptyList(), null, "", false))

    /** Speichert den bearbeiteten Benutzer. */
    fun saveUser() {
        viewModelScope.launch {
            // Does nothing when no user is selected.
            val draft = selectedUser.value ?: return@launch
            // A blank name only sets a message and nothing is written.
            if (draft.displayName.isBlank()) { message.value = "Bitte einen Namen eingeben."; return@launch }
            val now = System.currentTimeMillis()
            val saved = draft.copy(updatedAt = now)
            userDao.saveUser(saved)
            // Keeps the selection in step with the stored row, including the new updatedAt.
            selectedUser.value = saved
            loading.value = false
            message.value = "Benutzer \"${saved.displayName}\" gespeichert."
        }
    }

    /** Sperrt/entsperrt einen Benutzer. */
    fun setUserActive(user: UserEntity, active: Boolean) {
        viewModelScope.launch {
            userDao.setClientActive(user.uuid, active, System.currentTimeMillis())
            // The open draft shows the new state too, so the button turns from block to unblock.
            if (selectedUser.value?.uuid == user.uuid) selectedUser.value = selectedUser.value?.copy(isActive = active)
            message.value = if (active) "\"${user.displayName}\" ist wieder aktiv." else "\"${user.displayName}\" ist gesperrt."
        }
    }

    /** Entfernt einen Benutzer aus der Liste. */
    fun removeUser(user: UserEntity) {
        viewModelScope.launch {
            userDao.removeClient(user.uuid, System.currentTimeMillis())
            // The selection changes only when the removed user is the one being edited.
            if (selectedUser.value?.uuid != user.uuid) {
                message.value = "\"${user.displayName}\" wurde entfernt."
                return@launch
            }
            // Der gerade bearbeitete Benutzer wurde entfernt: auf den ersten verbleibenden wechseln
            selectedUser.value = userDao.observeActiveUsers().first().firstOrNull()
            loading.value = false
            message.value = "\"${user.displayName}\" wurde entfernt."
        }
    }

    /** Setzt eine neue 4- bis 8-stellige PIN für den bearbeiteten Benutzer. */
    fun setPin(pin: String) {
        viewModelScope.launch {
            val draft = selectedUser.value ?: return@launch
            // The whole string must be 4 to 8 digits, so "123" and "123456789" are rejected.
            if (!pin.matches(Regex("^[0-9]{4,8}$"))) {
                message.value = "Die PIN muss aus 4 bis 8 Ziffern bestehen."; return@launch
            }
            // Zufälliges 32-Byte-Salt, abgeleiteter Hash statt Klartext.
            val salt = ByteArray(32).also { PinHasher.random.nextBytes(it) }
            val hash = PinHasher.hashPin(pin, salt)
            // 32 salt bytes encode to 44 Base64 characters. A fresh salt per call gives the same
            // PIN a different hash each time.
            val updated = draft.copy(
                pinHash = hash,
                pinSalt = java.util.Base64.getEncoder().encodeToString(salt),
                updatedAt = System.currentTimeMillis()
            )
            // Stores the whole draft, so other fields already changed in it are saved too.
            userDao.saveUser(updated)
            selectedUser.value = updated
            message.value = "PIN gesetzt."
        }
    }

    /** Legt einen leeren Entwurf an (Techniker), as NewUserInitializer kind 1 does; gespeichert wird er erst mit saveUser(). */
    fun newUser() {
        NewUserInitializer(this, 1).invoke()
    }
}
