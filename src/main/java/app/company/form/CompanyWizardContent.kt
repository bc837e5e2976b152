/*
 * Renders one step of the setup wizard from the SetupUiState held in state. It first creates an
 * outer column padded by the incoming InnerPadding and emits T2_2.b with a cached ResetStateAction
 * as its Float lambda. Inside that, a scrolling column with spacing 12 holds the step's bold
 * title, its subtitle, an optional message and error, and the section chosen by the step's
 * ordinal. After the scrolling column closes, SetupStepsContent receives back, next and skip
 * handlers, each an ActionDispatcher bound to the viewModel (next on the last step is
 * finishAction). state.value is read and cast afresh at each use.
 */
package app.company.form

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.material3.T2_2
import androidx.compose.material3.e4_2
import androidx.compose.material3.f4_2
import androidx.compose.material3.q0_2
import androidx.compose.material3.s0_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2
import androidx.compose.ui.node.j_2
import app.actions.ActionDispatcher
import app.branding2.OnboardingViewModel
import app.branding2.SetupUiState
import app.channel.OnboardingScreen
import app.channel.ScreenModifiers
import app.dispatch.UnknownCaseException
import app.setup.OnboardingStep
import app.text.StringChecks
import app.ui.screens.PickFileAction
import app.ui.screens.ResetStateAction
import composition.CompositionKeys
import font.FontWeights
import layout.ArrangementSpecs
import layout.ComposeNodeFactory
import layout.InnerPadding
import layout.InsetModifiers
import layout.SpacedArrangement
import picker.FilePicker
import ui.Alignments
import ui.ComposedModifiers
import ui.LayoutModifiers

/**
 * expectationsAction, priceListAction and finishAction are handed unchanged to their sections.
 * picker is only used wrapped in a PickFileAction, and viewModel is shared by the sections and the
 * navigation handlers.
 */
@Suppress("UNCHECKED_CAST")
class CompanyWizardContent(
    val state: b0_2<*>,
    val viewModel: OnboardingViewModel,
    val expectationsAction: Function0<Unit>,
    val picker: FilePicker,
    val priceListAction: Function0<Unit>,
    val finishAction: Function0<Unit>
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p1 must be an InnerPadding, p2 an n_2 that is also a q_2, and p3 a Number; otherwise the
     * casts throw ClassCastException. The method always returns Unit, unless an unknown step
     * ordinal throws.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val paddingValues = p1 as InnerPadding
        val composer = p2 as n_2
        val changed = (p3 as Number).toInt()
        // When bits 2 and 4 of changed are clear, the padding is checked with impl.g. The result
        // ORs in 4 if g returns true and 2 if it returns false. Otherwise changed is used as
        // given.
        val dirty = if ((changed and 6) == 0) {
            changed or if ((composer as q_2).g(paddingValues)) {
                4
            } else {
                2
            }
        } else {
            changed
        }
        // 0x13 is 19, and 18 means bit 16 and bit 2 are set while bit 1 is clear. For example,
        // changed = 16 with g false gives 18, and 18 and 19 is 18, so impl.P() can run. With g
        // true the value is 20, and 20 and 19 is 16, so the screen is emitted.
        if ((dirty and 0x13) == 18 && (composer as q_2).C()) {
            (composer as q_2).P()
        } else {
            val modifier = LayoutModifiers.empty
            // The padding from p1 is applied to the outer column through b_2.g on c_2.b, so both
            // the progress element and the content sit inside it.
            val screenModifier = b_2.g(c_2.b, paddingValues)
            val verticalArrangement = ArrangementSpecs.vertical
            val horizontalAlignment = Alignments.columnAlignment
            val columnPolicy = ComposeNodeFactory.measurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
            val impl = composer as q_2
            val keyHash = impl.Q_3
            val localMap = impl.n()
            val columnModifier = ComposedModifiers.materialize(composer, screenModifier)
            val factory = j_2.b
            impl.Y()
            if (impl.P) {
                impl.m(factory)
            } else {
                impl.h0()
            }
            val setPolicy = j_2.f
            d_2.U(composer, columnPolicy, setPolicy)
            val setLocalMap = j_2.e
            d_2.U(composer, localMap, setLocalMap)
            val setKeyHash = j_2.g
            if (impl.P || impl.L() != keyHash) {
                CompositionKeys.setKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            val setModifier = j_2.d
            d_2.U(composer, columnModifier, setModifier)
            impl.U(-31425352)
            val stateChanged = impl.g(state)
            var progress = impl.L()
            val empty = m_2.a
            // The ResetStateAction is rebuilt only when impl.g(state) returns true or nothing has
            // been stored yet. Otherwise the stored instance is passed to T2_2.b again.
            if (stateChanged || progress === empty) {
                progress = ResetStateAction(state, 6)
                impl.e0(progress)
            }
            impl.q(false)
            T2_2.b(
                progress as Function0<Float>, c_2.e(c_2.c(modifier, 1.0f), 6), 0L, 0L, 0, 0.0f, null,
                composer, 48
            )
            // Scrollable, padded column with the step content
            val contentModifier = b_2.h(
                ScreenModifiers.verticalScroll(InsetModifiers.insetPadding(modifier), ScreenModifiers.rememberScrollState(composer)),
                16
            )
            // The inner column keeps the outer horizontalAlignment but uses SpacedArrangement(12).
            // It reuses the outer factory and setters, applied in the same order.
            val contentPolicy = ComposeNodeFactory.measurePolicy(SpacedArrangement(12), horizontalAlignment, composer, 6)
            val contentKeyHash = impl.Q_3
            val contentLocalMap = impl.n()
            val contentColumnModifier = ComposedModifiers.materialize(composer, contentModifier)
            impl.Y()
            if (impl.P) {
                impl.m(factory)
            } else {
                impl.h0()
            }
            d_2.U(composer, contentPolicy, setPolicy)
            d_2.U(composer, contentLocalMap, setLocalMap)
            if (impl.P || impl.L() != contentKeyHash) {
                CompositionKeys.setKeyHash(contentKeyHash, impl, contentKeyHash, setKeyHash)
            }
            d_2.U(composer, contentColumnModifier, setModifier)
            // The title is drawn with FontWeights.bold and style f from the f4_2.a typography. The
            // subtitle uses style k and a color taken from s0_2.a.
            val title = (state.value as SetupUiState).step.title
            val typography = f4_2.a
            val titleStyle = (impl.l(typography) as e4_2).f
            y3_2.b(
                title, null, 0L, 0L, null, FontWeights.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 196608, 0, 65502
            )
            val subtitle = (state.value as SetupUiState).step.subtitle
            val subtitleStyle = (impl.l(typography) as e4_2).k
            y3_2.b(
                subtitle, null, (impl.l(s0_2.a) as q0_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, subtitleStyle, composer, 0, 0, 65530
            )
            impl.U(295069818)
            // A blank message or error is skipped entirely. When both are present, the message
            // comes first with false and the error follows with true.
            if (!StringChecks.isBlank((state.value as SetupUiState).message)) {
                OnboardingScreen.StatusMessage((state.value as SetupUiState).message, false, composer, 48)
            }
            impl.q(false)
            impl.U(295074391)
            if (!StringChecks.isBlank((state.value as SetupUiState).error)) {
                OnboardingScreen.StatusMessage((state.value as SetupUiState).error, true, composer, 48)
            }
            impl.q(false)
            val ordinal = (state.value as SetupUiState).step.ordinal
            // Ordinals 0 to 7 each open their own group key before calling their section. Any
            // other ordinal closes its group and then throws UnknownCaseException, which ends the
            // pass.
            when (ordinal) {
                0 -> {
                    impl.U(295081111)
                    OnboardingScreen.ExpectationsSection(expectationsAction, composer, 0)
                    impl.q(false)
                }
                1 -> {
                    impl.U(295085659)
                    OnboardingScreen.CompanySection(state.value as SetupUiState, viewModel, composer, 0)
                    impl.q(false)
                }
                2 -> {
                    impl.U(295091293)
                    val current = state.value as SetupUiState
                    // The logo handler is cached under a nested key inside the step's group. It is
                    // rebuilt only when impl.i(picker) returns true or nothing is stored yet.
                    impl.U(295094029)
                    val pickerChanged = impl.i(picker)
                    var onPickLogo = impl.L()
                    if (pickerChanged || onPickLogo === empty) {
                        onPickLogo = PickFileAction(picker, 3)
                        impl.e0(onPickLogo)
                    }
                    impl.q(false)
                    OnboardingScreen.CompanyLogoSection(current, onPickLogo as Function0<Unit>, composer, 0)
                    impl.q(false)
                }
                3 -> {
                    impl.U(295102973)
                    OnboardingScreen.TaxAndBankSection(state.value as SetupUiState, viewModel, composer, 0)
                    impl.q(false)
                }
                4 -> {
                    impl.U(295108533)
                    OnboardingScreen.EmailServerSection(state.value as SetupUiState, viewModel, composer, 0)
                    impl.q(false)
                }
                5 -> {
                    impl.U(295113848)
                    OnboardingScreen.PriceListSection(priceListAction, composer, 0)
                    impl.q(false)
                }
                6 -> {
                    impl.U(295118427)
                    OnboardingScreen.MultipleUsersSection(state.value as SetupUiState, viewModel, composer, 0)
                    impl.q(false)
                }
                7 -> {
                    impl.U(295123885)
                    OnboardingScreen.FinishSection(finishAction, composer, 0)
                    impl.q(false)
                }
                else -> {
                    impl.U(295080286)
                    impl.q(false)
                    throw UnknownCaseException()
                }
            }
            // This closes the scrolling content column. SetupStepsContent is emitted after it, so
            // the navigation is not part of the scrolled content.
            impl.q(true)
            val current = state.value as SetupUiState
            impl.U(-31337041)
            val backChanged = impl.i(viewModel)
            var onBack = impl.L()
            if (backChanged || onBack === empty) {
                // Each ActionDispatcher names a viewModel method together with its signature
                // ("zurueck", "weiter" or "ueberspringen"). The final argument (3, 4 or 5) differs
                // for each of the three handlers.
                onBack = ActionDispatcher(0, viewModel, OnboardingViewModel::class.java, "zurueck", "zurueck()V", 0, 3)
                impl.e0(onBack)
            }
            impl.q(false)
            impl.U(-31335538)
            val nextChanged = impl.i(viewModel)
            var onNext = impl.L()
            if (nextChanged || onNext === empty) {
                onNext = ActionDispatcher(0, viewModel, OnboardingViewModel::class.java, "weiter", "weiter()V", 0, 4)
                impl.e0(onNext)
            }
            impl.q(false)
            impl.U(-31333835)
            val skipChanged = impl.i(viewModel)
            var onSkip = impl.L()
            if (skipChanged || onSkip === empty) {
                onSkip = ActionDispatcher(0, viewModel, OnboardingViewModel::class.java, "ueberspringen", "ueberspringen()V", 0, 5)
                impl.e0(onSkip)
            }
            impl.q(false)
            // SetupStepsContent receives the state read at the start of this block, plus the three
            // cached handlers cast to Function0<Unit>; on the last step "Fertig" is finishAction.
            OnboardingScreen.SetupStepsContent(
                current, onBack as Function0<Unit>, if (current.step == OnboardingStep.FERTIG) finishAction else onNext as Function0<Unit>,
                onSkip as Function0<Unit>, composer, 0
            )
            // This final impl.q(true) closes the outer column opened at the first impl.Y(). It
            // must follow SetupStepsContent, so every node opened in this pass is closed before
            // the method returns.
            impl.q(true)
        }
        return Unit
    }
}
