@file:JvmName("MailSettingsScreenKt")

package app.channel

import app.provisioning.ui.MailSettingsViewModel
import app.provisioning.ui.ProvisioningScreen

/** Der Bildschirm des MailSettingsViewModel (Mitarbeiter-Ausstattung) in der kompilierten Form: Modifier, View-Model, Composer, changed. */
fun MailSettingsScreen(modifier: androidx.compose.ui.Modifier?, viewModel: MailSettingsViewModel, composer: androidx.compose.runtime.n_2?, changed: Int) =
    ProvisioningScreen(onBack = {}, viewModel = viewModel)
