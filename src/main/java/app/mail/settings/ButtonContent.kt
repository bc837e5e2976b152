/*
 * Holds the German button labels of the mail screens as composable lambdas with a RowScope
 * receiver, which is the same type as the content slot of Material 3 buttons, so a caller can pass
 * one directly as button content. Each lambda only emits a single Text and takes no arguments or
 * state.
 */
package app.mail.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val newMailButtonContent: @Composable RowScope.() -> Unit = { Text("Neue E-Mail") }

val applyTemplateButtonContent: @Composable RowScope.() -> Unit = { Text("Vorlage anwenden") }

val queueButtonContent: @Composable RowScope.() -> Unit = { Text("In Warteschlange") }

val sendNowButtonContent: @Composable RowScope.() -> Unit = { Text("Sofort senden") }

val editMailButtonContent: @Composable RowScope.() -> Unit = { Text("E-Mail bearbeiten") }

val retryButtonContent: @Composable RowScope.() -> Unit = { Text("Erneut versuchen") }

val deleteMailButtonContent: @Composable RowScope.() -> Unit = { Text("E-Mail löschen") }

val saveMailServerButtonContent: @Composable RowScope.() -> Unit = { Text("E-Mail-Server speichern") }

val sendTestMessageButtonContent: @Composable RowScope.() -> Unit = { Text("Testnachricht senden") }
