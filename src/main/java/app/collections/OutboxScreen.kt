/*
 * Composable that shows the e-mail queue. It collects the view model's UI state, builds attachment
 * labels and works out the selected attachment, then passes them to a dialog. The dialog's confirm
 * action sends the queue now and is enabled only when the state is ready to send. A second
 * overload replaces null arguments with a default modifier and view model.
 */
package app.collections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.n_2
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.mail.settings.OutboxScreenContent
import app.outbox.OutboxViewModel
import app.util2.SaveChangesDialog

/**
 * Zeigt die Warteschlange der E-Mails und bietet den sofortigen Versand an.
 */
@Composable
fun OutboxScreen(
    modifier: Modifier = Modifier,
    viewModel: OutboxViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val ui by uiState
    val empfaenger = ui.draft
    // Each label is the title, or the file name when the title is blank; for example, a title of "
    // " with the file "a.pdf" gives "a.pdf".
    val anhaenge = ui.documents.map { d -> d.title.takeUnless(String::isBlank) ?: d.fileName }
    val auswahl = ui.documents.firstOrNull { it.uuid == empfaenger?.documentId }
    // When there is no draft, or no document carries its id, the label is empty.
    val anhangAuswahl = auswahl?.title?.takeUnless(String::isBlank) ?: auswahl?.fileName ?: ""
    val nachricht = ui.message
    val sendebereit = ui.isReadyToSend

    // Keyed on the view model, so the same lambda survives recompositions.
    val onSend = remember(viewModel) { { viewModel.sendNow() } }

    SaveChangesDialog(
        "Versand",
        "Warteschlange und E-Mail-Versand. Ohne Netz bleiben die E-Mails hier liegen und " +
                "werden später automatisch nachgesendet.",
        modifier,
        onSend,
        sendebereit,
        "E-Mail jetzt senden",
        nachricht,
    ) {
        OutboxScreenContent(uiState, viewModel, empfaenger, ArrayList(anhaenge), anhangAuswahl)
    }
}

/** The compiled form ComposableSwitchLambda (case 17) calls: modifier, view model, composer, changed. */
@Composable
fun OutboxScreen(modifier: Modifier?, viewModel: OutboxViewModel?, composer: n_2?, changed: Int) =
    OutboxScreen(modifier ?: Modifier, viewModel ?: hiltViewModel<OutboxViewModel>())
