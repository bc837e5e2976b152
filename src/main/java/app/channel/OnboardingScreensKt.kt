/*
 * Draws the onboarding wizard in Jetpack Compose, with all data coming from SetupUiState and all
 * edits going to OnboardingViewModel. OnboardingScreen collects the view model's uiState,
 * registers a visual-media picker whose result goes to onLogoSelected, and hosts
 * CompanyWizardContent inside a Scaffold. Each section function groups SectionCard blocks for one
 * step and draws nothing when the part of the state it needs is null. The trailing positional
 * overloads take a composer and a changed flag and forward to the sections, wrapping Function0
 * callbacks as Unit lambdas.
 */
@file:JvmName("OnboardingScreensKt")

package app.channel

import android.graphics.BitmapFactory
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.n_2
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.branding2.OnboardingViewModel
import app.branding2.SetupUiState
import app.company.form.CompanyWizardContent
import app.ui.components.SectionCard

/** Bottom row with back, optional skip and next buttons. */
@Composable
fun OnboardingNavigationBar(
    state: SetupUiState,
    onBack: () -> Unit,
    onNext: () -> Unit,
    onSkip: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No way back from the first step
        if (state.stepIndex > 0) {
            // The back button is the only control that depends on stepIndex, so on step 0 the row
            // starts with skip or with the spacer.
            TextButton(onClick = onBack) {
                Text("Zurück")
            }
        }
        // Skip appears only when the current step reports isSkippable, and its label is derived
        // from the whole state.
        if (state.step.isSkippable) {
            OutlinedButton(onClick = onSkip) {
                SkipButtonLabel(state)
            }
        }
        // The weighted spacer takes all leftover width, so next always sits at the right edge with
        // back and skip grouped on the left.
        Spacer(Modifier.weight(1f))
        // Next is present on every step, and its label also comes from the state.
        Button(onClick = onNext) {
            NextButtonLabel(state)
        }
    }
}

@Composable
fun ColoredLabel(text: String, highlighted: Boolean) {
    // The highlighted flag selects matching pairs: error container with onErrorContainer, or
    // tertiary container with onTertiaryContainer, keeping text readable on its background.
    val containerColor = if (highlighted) {
        MaterialTheme.colorScheme.errorContainer
    } else {
        MaterialTheme.colorScheme.tertiaryContainer
    }
    // The Int passed to RoundedCornerShape is a percentage of the card's size, not a dp value.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14),
        colors = CardDefaults.cardColors(containerColor = containerColor),
    ) {
        // The text colour is chosen with the same flag as the container above, so both branches
        // must be changed together.
        Text(
            text = text,
            modifier = Modifier.padding(12.dp),
            color = if (highlighted) {
                MaterialTheme.colorScheme.onErrorContainer
            } else {
                MaterialTheme.colorScheme.onTertiaryContainer
            },
        )
    }
}

@Composable
fun PriceListSection(onEditPriceList: () -> Unit) {
    SectionCard(title = "Deine Preisliste") {
        PriceListActions(onEditPriceList)
    }
}

@Composable
fun EmailServerSection(state: SetupUiState, viewModel: OnboardingViewModel) {
    // Without SMTP settings the section draws no cards at all, because all three cards read the
    // same smtpConfig.
    val smtpConfig = state.smtp ?: return

    SectionCard(
        title = "E-Mail-Server",
        description = "Die Zugangsdaten deines E-Mail-Anbieters. Der Server ist das Postamt, über das die App deine Nachrichten verschickt.",
    ) {
        // Only the server fields receive the full state in addition to the config, while the
        // sender fields get the config alone.
        SmtpServerFields(smtpConfig, viewModel, state)
    }
    SectionCard(title = "Absender") {
        SmtpSenderFields(smtpConfig, viewModel)
    }
    SectionCard(title = "Testnachricht") {
        SmtpTestMessage(state, viewModel)
    }
}

@Composable
fun FinishSection(onStart: () -> Unit) {
    SectionCard(title = "Gut, dann los") {
        FinishActions(onStart)
    }
}

@Composable
fun CompanySection(state: SetupUiState, viewModel: OnboardingViewModel) {
    // A null company hides all three cards, since the name, address and contact fields all edit
    // that one object.
    val company = state.company ?: return

    SectionCard(title = "Firma") {
        CompanyNameFields(company, viewModel)
    }
    SectionCard(title = "Anschrift") {
        CompanyAddressFields(company, viewModel)
    }
    SectionCard(title = "Kontakt") {
        CompanyContactFields(company, viewModel)
    }
}

@Composable
fun CompanyLogoSection(state: SetupUiState, onPickLogo: () -> Unit) {
    // Decoded again only when the stored logo path changes
    val logo = remember(state.logoPath) {
        // A null logoPath gives a null logo, and so does a path BitmapFactory cannot decode, so
        // the picker must handle a missing image.
        state.logoPath?.let { BitmapFactory.decodeFile(it) }?.asImageBitmap()
    }

    SectionCard(
        title = "Firmenlogo",
        description = "Erscheint auf Rechnung, Lieferschein und Bericht.",
    ) {
        CompanyLogoPicker(logo, onPickLogo)
    }
}

@Composable
fun MultipleUsersSection(state: SetupUiState, viewModel: OnboardingViewModel) {
    SectionCard(
        title = "Mehrere Personen",
        description = "Jede Person bekommt einen eigenen Zugang.",
    ) {
        TeamMembersContent(state, viewModel)
    }
}

@Composable
fun TaxAndBankSection(state: SetupUiState, viewModel: OnboardingViewModel) {
    // This follows the same rule as CompanySection: no company, no tax or bank cards.
    val company = state.company ?: return

    SectionCard(title = "Steuer") {
        CompanyTaxFields(company, viewModel)
    }
    SectionCard(title = "Bank") {
        CompanyBankFields(company, viewModel)
    }
}

@Composable
fun ExpectationsSection(onContinue: () -> Unit) {
    SectionCard(title = "Was dich erwartet") {
        ExpectationsContent(onContinue)
    }
}

// — Screen —

@Composable
fun OnboardingScreen(
    modifier: Modifier = Modifier,
    viewModel: OnboardingViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onNext: () -> Unit,
    onFinish: () -> Unit,
    onCancel: () -> Unit,
) {
    // The State object is kept because CompanyWizardContent is given the State itself rather than
    // a snapshot.
    val state = viewModel.uiState.collectAsState()
    // The delegated value is read here only for the top bar.
    val uiState by state
    // PickVisualMedia hands back null when the picker is cancelled, and that null is passed on to
    // the view model unchanged.
    val logoPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        viewModel.onLogoSelected(uri)
    }

    // The Scaffold's padding is passed on together with currentComposer and a changed value of 0.
    // The finish callback calls weiter first and onFinish after it.
    Scaffold(
        modifier = modifier,
        topBar = {
            OnboardingTopBar(uiState, onBack)
        },
    ) { padding ->
        // The first commit's compiled step content: progress, title, messages, the step's section
        // and the back/skip/next row.
        CompanyWizardContent(state, viewModel, viewModel::weiter, logoPicker, onNext, { viewModel.weiter(); onFinish() })(
            padding, currentComposer, 0,
        )
    }
}

// — The compiled form's restart entries (SettingsSwitchContent, ActionSwitchContent,
// LabelledToggleContent, ComposableBridge), composer and flags last —

@Composable
fun SetupScreen(state: SetupUiState, viewModel: OnboardingViewModel, composer: n_2?, changed: Int) = CompanySection(state, viewModel)

/**
 * The picker callback arrives as a raw Function0 and is wrapped so the section receives a Unit
 * lambda, and its return value is dropped.
 */
@Composable
fun SetupScreen(state: SetupUiState, onPickLogo: Function0<*>, composer: n_2?, changed: Int) = CompanyLogoSection(state) { onPickLogo() }

/**
 * Forwards to EmailServerSection, which draws nothing when smtp is null.
 */
@Composable
fun SetupPanel(state: SetupUiState, viewModel: OnboardingViewModel, composer: n_2?, changed: Int) = EmailServerSection(state, viewModel)

/**
 * Forwards to MultipleUsersSection with the same state and view model.
 */
@Composable
fun SetupCard(state: SetupUiState, viewModel: OnboardingViewModel, composer: n_2?, changed: Int) = MultipleUsersSection(state, viewModel)

/**
 * Forwards to TaxAndBankSection, which is empty when company is null.
 */
@Composable
fun SetupBlock(state: SetupUiState, viewModel: OnboardingViewModel, composer: n_2?, changed: Int) = TaxAndBankSection(state, viewModel)

/**
 * Forwards to ExpectationsSection, invoking the given action on continue.
 */
@Composable
fun ActionButton(action: Function0<*>, composer: n_2?, changed: Int) = ExpectationsSection { action() }

/**
 * Forwards to FinishSection, invoking the given action on start.
 */
@Composable
fun ActionLink(action: Function0<*>, composer: n_2?, changed: Int) = FinishSection { action() }

/**
 * Forwards to PriceListSection, invoking the given action when editing the price list.
 */
@Composable
fun ActionCard(action: Function0<*>, composer: n_2?, changed: Int) = PriceListSection { action() }

/**
 * Maps label and highlighted one-to-one onto ColoredLabel.
 */
@Composable
fun LabelledToggle(label: String, highlighted: Boolean, composer: n_2?, changed: Int) = ColoredLabel(label, highlighted)

/**
 * Wraps the three Function0 callbacks for OnboardingNavigationBar in the same order: back, next,
 * skip.
 */
@Composable
fun SetupStepsContent(state: SetupUiState, onBack: Function0<*>, onNext: Function0<*>, onSkip: Function0<*>, composer: n_2?, changed: Int) =
    OnboardingNavigationBar(state, { onBack() }, { onNext() }, { onSkip() })

/** [OnboardingScreen] in the compiled form FormContentLambda calls: modifier, view model, the four callbacks, composer, changed. */
@Composable
fun OnboardingScreen(
    modifier: Modifier?, viewModel: OnboardingViewModel, onBack: Function0<*>, onNext: Function0<*>, onFinish: Function0<*>,
    onCancel: Function0<*>, composer: n_2?, changed: Int,
) = OnboardingScreen(modifier ?: Modifier, viewModel, { onBack() }, { onNext() }, { onFinish() }, { onCancel() })
