/*
 * Forwards the wizard's section calls to the top-level composables of the same package, ignoring
 * each method's last two arguments. Callbacks arrive as Function0<*> and are wrapped in Kotlin
 * lambdas, so the targets receive plain () -> Unit. State and view model are passed through
 * unchanged.
 */
package app.channel

import androidx.compose.runtime.n_2
import app.branding2.OnboardingViewModel
import app.branding2.SetupUiState

/**
 * The setup wizard's sections as the compiled wizard (company/form/CompanyWizardContent) calls
 * them, with the composer and its flags last; each draws the section of OnboardingScreensKt.kt.
 */
object OnboardingScreen {
    /**
     * isError goes on to ColoredLabel, which decides the colour.
     */
    fun StatusMessage(text: String, isError: Boolean, composer: n_2?, changed: Int) = ColoredLabel(text, isError)

    /**
     * The qualified name targets the top-level function rather than this object's member of the
     * same name.
     */
    fun ExpectationsSection(onContinue: Function0<*>, composer: n_2?, changed: Int) = app.channel.ExpectationsSection { onContinue() }

    /**
     * Forwards the state and the view model unchanged, as the other sections do.
     */
    fun CompanySection(state: SetupUiState, viewModel: OnboardingViewModel, composer: n_2?, changed: Int) = app.channel.CompanySection(state, viewModel)

    fun CompanyLogoSection(state: SetupUiState, onPickLogo: Function0<*>, composer: n_2?, changed: Int) =
        app.channel.CompanyLogoSection(state) { onPickLogo() }

    fun TaxAndBankSection(state: SetupUiState, viewModel: OnboardingViewModel, composer: n_2?, changed: Int) = app.channel.TaxAndBankSection(state, viewModel)

    fun EmailServerSection(state: SetupUiState, viewModel: OnboardingViewModel, composer: n_2?, changed: Int) = app.channel.EmailServerSection(state, viewModel)

    fun PriceListSection(onEditPriceList: Function0<*>, composer: n_2?, changed: Int) = app.channel.PriceListSection { onEditPriceList() }

    fun MultipleUsersSection(state: SetupUiState, viewModel: OnboardingViewModel, composer: n_2?, changed: Int) =
        app.channel.MultipleUsersSection(state, viewModel)

    fun FinishSection(onStart: Function0<*>, composer: n_2?, changed: Int) = app.channel.FinishSection { onStart() }

    /**
     * The three callbacks reach OnboardingNavigationBar in the order back, next, skip.
     */
    fun SetupStepsContent(state: SetupUiState, onBack: Function0<*>, onNext: Function0<*>, onSkip: Function0<*>, composer: n_2?, changed: Int) =
        OnboardingNavigationBar(state, { onBack() }, { onNext() }, { onSkip() })
}
