/*
 * Gates a protected area of the UI behind a PIN dialog. AreaGate reads the session's access state
 * through currentAccessState and shows either the content or a LockedAreaCard, whose button sets a
 * local flag that opens UnlockDialog. Both dismissing and unlocking clear that flag. The gate then
 * shows the content once the access state reports the area as unlocked. The dialog keeps the PIN,
 * the error text and a busy flag in remembered state and hands them, with the session view model,
 * to its confirm button content. The overloads at the end take untyped lambdas and extra composer
 * and flag arguments, and forward to the typed versions.
 */
package app.util2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.n_2
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.AreaType
import app.auth.SessionViewModel
import app.forms3.ButtonLambdas
import app.forms3.ContentLambdas
import app.scope.ScopeHolder
import app.ui.screens.ScreenContent2

/** Shows [content] while [area] is unlocked, otherwise a locked card that opens the unlock dialog. */
@Composable
fun AreaGate(
    area: AreaType,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Collected as state, so a new access state from the session view model recomposes this gate
    // and swaps the card for the content without any extra signal.
    val accessState = currentAccessState()
    // Held with remember, not rememberSaveable, so an open dialog is closed again after a
    // configuration change.
    var showUnlock by remember { mutableStateOf(false) }
    if (accessState.isUnlocked(area)) {
        content()
    } else {
        LockedAreaCard(
            area = area,
            onUnlock = { showUnlock = true },
            modifier = modifier,
        )
    }

    // Placed outside the if/else, so the dialog stays shown while the area flips to unlocked,
    // until onUnlocked clears the flag.
    if (showUnlock) {
        UnlockDialog(
            area = area,
            onDismiss = { showUnlock = false },
            onUnlocked = { showUnlock = false },
        )
    }
}

/** PIN dialog that unlocks [area] through the session view model. */
@Composable
fun UnlockDialog(
    area: AreaType,
    onDismiss: () -> Unit,
    onUnlocked: () -> Unit,
) {
    // viewModel() returns the instance of the current ViewModelStoreOwner, the same one
    // currentAccessState collects from when both run under that owner.
    val sessionViewModel: SessionViewModel = viewModel()
    val scope = rememberCoroutineScope()
    // pin, error and isUnlocking are shared between the text field below and the confirm button
    // content, which receives all three.
    val pin = remember { mutableStateOf("") }
    val error = remember { mutableStateOf("") }
    val isUnlocking = remember { mutableStateOf(false) }

    AlertDialog(
        onDismissRequest = onDismiss,
        // The first commit's "Entsperren": ConfirmAction checks the PIN and shows the code's answer.
        confirmButton = {
            ScreenContent2(O6.D_2.of(scope) as ScopeHolder, pin, error, isUnlocking, area, sessionViewModel, onUnlocked)(currentComposer, 0)
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { ButtonLambdas.CANCEL_PIN_BUTTON(this, currentComposer, 0) }
        },
        icon = { Icon(Icons.Filled.Lock, contentDescription = null) },
        title = { ContentLambdas.ADMIN_PIN_TITLE(currentComposer, 0) },
        text = {
            Column {
                // Non-digits are dropped as they are typed, so pasting "12a3" stores "123". The
                // field is disabled while isUnlocking is true, so the PIN can't change during a
                // check.
                OutlinedTextField(
                    value = pin.value,
                    onValueChange = { pin.value = it.filter(Char::isDigit) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isUnlocking.value,
                    label = { Text("Freischalt-PIN") },
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                )
                // A blank error, including the initial empty string, shows no error line.
                if (error.value.isNotBlank()) {
                    Text(error.value, color = MaterialTheme.colorScheme.error)
                }
            }
        },
    )
}

/** Placeholder card shown instead of a locked area's content. */
@Composable
fun LockedAreaCard(
    area: AreaType,
    onUnlock: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Int overload of RoundedCornerShape takes a percentage, so the corners are 16 percent of
    // the shorter side.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16),
        color = MaterialTheme.colorScheme.surfaceVariant,
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(area.label)
            Button(onClick = onUnlock) { Text("Freischalten") }
        }
    }
}

// ---- compiled form, for the callers that pass (composer, changed[, default mask]) ----

@Composable
fun AreaGate(area: AreaType, modifier: Modifier?, content: Any?, composer: n_2?, changed: Int) =
    AreaGate(area, modifier ?: Modifier) { loweredContent(content)?.invoke() }

/**
 * Both callbacks are cast to Function0 only when invoked, so a non-function argument throws
 * ClassCastException at click time rather than here. The composer and changed arguments are
 * ignored.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun UnlockDialog(area: AreaType, onDismiss: Any?, onUnlocked: Any?, composer: n_2?, changed: Int) =
    UnlockDialog(area, { (onDismiss as Function0<Any?>).invoke() }, { (onUnlocked as Function0<Any?>).invoke() })

/**
 * When default.isDefault(2) holds, the given modifier is ignored in favour of Modifier. Otherwise
 * a null modifier also falls back to Modifier.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LockedAreaCard(area: AreaType, onUnlock: Any?, modifier: Modifier?, composer: n_2?, changed: Int, default: Int) =
    LockedAreaCard(area, { (onUnlock as Function0<Any?>).invoke() }, if (default.isDefault(2)) Modifier else modifier ?: Modifier)
