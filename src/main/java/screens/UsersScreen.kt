/*
 * Shows the user management screen built from the view model's uiState: a header with the help
 * summary for route "benutzer", an optional message, a card listing all users, and an edit card
 * that appears only while a draft exists. The typed PIN is kept in remembered local state, not in
 * uiState, and is handed to setPin on tap. The second overload takes a nullable modifier and view
 * model along with composer and changed. It forwards only the first two, using Modifier and
 * hiltViewModel() when they are null.
 */
@file:JvmName("UsersScreenKt")

package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.n_2
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.forms3.ScreenHeader
import app.help.HelpTopics
import app.ui.components.SectionCard
import app.ui.forms.ButtonContent
import app.ui.forms.ContentLambda
import app.ui.forms.NewUserInitializer
import app.ui.forms.UserDetailsContent
import app.ui.forms.UserListContent
import app.users.UsersViewModel

/**
 * Benutzerverwaltung (Route "benutzer"): Liste der Benutzer, Anlegen und Bearbeiten, Rolle, PIN
 * (4 bis 8 Ziffern), Sperren und Entfernen.
 */
@Composable
fun UsersScreen(modifier: Modifier = Modifier, viewModel: UsersViewModel = hiltViewModel()) {
    // The State object is kept as well as its value, because UserListContent takes the State
    // itself, while `state` below reads its current value.
    val uiState = viewModel.uiState.collectAsState()
    val state by uiState
    // remember keeps the PIN text across recompositions of this screen only; it never reaches
    // uiState.
    val pin = remember { mutableStateOf("") }
    Column(modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // getValue throws NoSuchElementException if HelpTopics.byRoute has no "benutzer" entry.
        ScreenHeader("Benutzer", HelpTopics.byRoute.getValue("benutzer").summary)
        // A blank message shows no text line at all.
        if (state.message.isNotBlank()) Text(state.message)
        // The first commit's list (UserListContent: edit, block/unblock, remove a row) and its "Neuer Mitarbeiter" button (ContentLambda 0).
        SectionCard(title = "Alle Benutzer", action = { ContentLambda(viewModel, 0)(currentComposer, 0) }) {
            UserListContent(uiState, viewModel)(currentComposer, 0)
        }
        // Without a draft, return@Column leaves only the Column's content lambda, so the list
        // stays and the edit card is skipped.
        val draft = state.draft ?: return@Column
        SectionCard(title = if (state.isNew) "Neuer Benutzer" else "Benutzer bearbeiten") {
            // The first commit's form body: name, role, Kürzel, e-mail, phone (UserFieldUpdater 0 to 4).
            UserDetailsContent(draft, viewModel).invoke(currentComposer, 0)
            // Saving goes through NewUserInitializer with index 0; the draft is not passed here.
            Button(onClick = { NewUserInitializer(viewModel, 0).invoke() }) { Text("Mitarbeiter speichern") }
            // The PIN controls show only for a user who is not new, so a PIN can be set only on an
            // existing record.
            if (!state.isNew) {
                // No length or digit check happens here; the label states the rule but the text
                // goes to setPin as typed.
                OutlinedTextField(
                    value = pin.value, onValueChange = { pin.value = it }, label = { Text("PIN (4 bis 8 Ziffern)") }, singleLine = true, modifier = Modifier.fillMaxWidth(),
                )
                // The field is cleared right after setPin returns, whatever the outcome of that
                // call.
                Button(onClick = { viewModel.setPin(pin.value); pin.value = "" }) { ButtonContent.SET_PIN(this, currentComposer, 0) }
            }
        }
    }
}

/** The compiled form ScreenContent (case 9) and ComposableSwitchLambda (case 0) call. */
fun UsersScreen(modifier: Modifier?, viewModel: UsersViewModel?, composer: n_2?, changed: Int) =
    if (viewModel != null) UsersScreen(modifier ?: Modifier, viewModel) else UsersScreen(modifier ?: Modifier)
