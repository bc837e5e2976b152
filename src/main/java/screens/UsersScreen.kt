@file:JvmName("UsersScreenKt")

package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.n_2
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.components.SectionCard
import app.users.UsersViewModel
import de.norvoto.pro.core.database.model.UserRole

/**
 * Benutzerverwaltung (Route "benutzer"): Liste der Benutzer, Anlegen und Bearbeiten, Rolle, PIN
 * (4 bis 8 Ziffern), Sperren und Entfernen.
 */
@Composable
fun UsersScreen(modifier: Modifier = Modifier, viewModel: UsersViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    val pin = remember { mutableStateOf("") }
    Column(modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Benutzer")
        if (state.message.isNotBlank()) Text(state.message)
        SectionCard(title = "Alle Benutzer") {
            if (state.users.isEmpty()) Text("Noch keine Benutzer angelegt.")
            state.users.forEach { user ->
                val prefix = if (user.employeePrefix.isBlank()) "" else " (${user.employeePrefix})"
                TextButton(onClick = { viewModel.select(user) }) {
                    Text(user.displayName + prefix + " – " + UserRole.displayName(user.role) + if (user.isActive) "" else " – gesperrt")
                }
            }
            Button(onClick = viewModel::newUser) { Text("Neuer Benutzer") }
        }
        val draft = state.draft ?: return@Column
        SectionCard(title = if (state.isNew) "Neuer Benutzer" else "Benutzer bearbeiten") {
            @Composable
            fun field(label: String, value: String, onChange: (String) -> Unit) = OutlinedTextField(
                value = value, onValueChange = onChange, label = { Text(label) }, singleLine = true, modifier = Modifier.fillMaxWidth(),
            )
            field("Name", draft.displayName) { text -> viewModel.updateDraft { it.copy(displayName = text) } }
            field("Kürzel", draft.employeePrefix) { text -> viewModel.updateDraft { it.copy(employeePrefix = text.uppercase()) } }
            field("E-Mail", draft.email) { text -> viewModel.updateDraft { it.copy(email = text) } }
            field("Telefon", draft.phone) { text -> viewModel.updateDraft { it.copy(phone = text) } }
            Text("Rolle: " + UserRole.displayName(draft.role))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                UserRole.entries.forEach { role ->
                    OutlinedButton(onClick = { viewModel.updateDraft { it.copy(role = role) } }) { Text(UserRole.displayName(role)) }
                }
            }
            Button(onClick = viewModel::saveUser) { Text("Benutzer speichern") }
            if (!state.isNew) {
                field("PIN (4 bis 8 Ziffern)", pin.value) { pin.value = it }
                Button(onClick = { viewModel.setPin(pin.value); pin.value = "" }) { Text("PIN setzen") }
                OutlinedButton(onClick = { viewModel.setUserActive(draft, !draft.isActive) }) {
                    Text(if (draft.isActive) "Benutzer sperren" else "Benutzer entsperren")
                }
                OutlinedButton(onClick = { viewModel.removeUser(draft) }) { Text("Benutzer entfernen") }
            }
        }
    }
}

/** The compiled form ScreenContent (case 9) and ComposableSwitchLambda (case 0) call. */
fun UsersScreen(modifier: Modifier?, viewModel: UsersViewModel?, composer: n_2?, changed: Int) =
    if (viewModel != null) UsersScreen(modifier ?: Modifier, viewModel) else UsersScreen(modifier ?: Modifier)
