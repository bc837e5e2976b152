/*
 * Emits the three sections of the employee-provisioning form from one two-argument function class,
 * with the section chosen by index. The sections are the employee list with name and prefix
 * fields, the checkboxes for what the file includes, and the PIN fields with the submit button.
 * Each branch reads ProvisioningUiState from formState.value and passes edits back through
 * callbacks bound to viewModel. A callback is created only when i(viewModel) is true or L() still
 * returns the sentinel m_2.a; otherwise the stored one is reused. Every U(...) group is closed by
 * q(false) before the widget that uses its callback.
 */
package app.ui.setup

import L6.p
import Y.k_2
import Y.m0_2
import Y.o0_2
import Y.v_2
import Y.x_2
import a1.K_2
import androidx.compose.material3.V2_2
import androidx.compose.material3.e4_2
import androidx.compose.material3.f4_2
import androidx.compose.material3.q0_2
import androidx.compose.material3.s0_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.V0_2
import androidx.compose.runtime.W_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.q_2
import androidx.compose.ui.node.i_2
import androidx.compose.ui.node.j_2
import app.compose.state.StateUtils
import app.provisioning.ui.MailSettingsViewModel
import app.provisioning.ui.ProvisioningUiState
import app.ui.forms.DeferredAction
import app.ui.screens.ScreenContentLambda
import app.util.MiscUtils
import app.util2.AppTextField
import de.norvoto.pro.core.database.entity.UserEntity
import app.coroutines.intrinsics.G_2
import v5.n_2

/** Content of the provisioning form sections; [index] selects the section. */
class SetupFormContent(
    @JvmField val viewModel: MailSettingsViewModel,
    @JvmField val formState: b0_2<*>,
    @JvmField val index: Int,
) : n_2 {

    /**
     * p1 is cast to the composer and p2 to the changed bits. Indices 0 and 1 have their own
     * branches, and any other index, 2 included, gives the PIN section.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val modifier = x0.n_2.a
        val unit = G_2.a
        // This sentinel is compared by identity with the result of L() to tell an unfilled slot
        // from a stored callback.
        val empty: W_2 = m_2.a
        val state = formState
        return when (index) {
    0 -> {
        val composer = p1 as androidx.compose.runtime.n_2
        // Only p2 values whose low two bits equal 2 reach C(). For p2 = 2 the check runs, and when
        // C() is true the branch calls P() and returns early. For p2 = 3 the section is always
        // emitted.
        if ((3 and (p2 as Number).toInt()) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.C()) {
                composerImpl.P()
                return unit
            }
        }
        // An empty employee list gives one hint text instead of the rows.
        val noUsers = (state.value as ProvisioningUiState).employees.isEmpty()
        if (noUsers) {
            val composerImpl = composer as q_2
            // Each arm of this if opens its own group key and closes it with q(false) before the
            // name field, so the structure after the if is the same in both cases.
            composerImpl.U(776793082)
            val hintStyle: K_2 = (composerImpl.l(f4_2.a) as e4_2).k
            y3_2.b(
                "Es sind noch keine Benutzer angelegt. Trage den Namen des Mitarbeiters unten einfach von Hand ein.",
                null, (composerImpl.l(s0_2.a) as q0_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, hintStyle, composerImpl, 6, 0, 65530
            )
            composerImpl.q(false)
        } else {
            val composerImpl = composer as q_2
            composerImpl.U(777207645)
            // Each employee gives one row that holds a weighted column with the name and prefix,
            // followed by a select button.
            for (entity: UserEntity in (state.value as ProvisioningUiState).employees) {
                // Row: name and prefix column on the left, select button on the right
                val rowModifier: x0.q_2 = androidx.compose.foundation.layout.b_2.j(
                    androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 0.0f, 4.0f, 1
                )
                val centerVertically: x0.h = x0.b_2.E
                val horizontalArrangement: Y.b_2 = k_2.a
                // rowPolicy is built from 8, centerVertically and the composer; the inner column
                // builds its own value from k_2.c and x0.b_2.G.
                val rowPolicy: m0_2 = MiscUtils.createFloatState(8, centerVertically, composerImpl, 54)
                val rowKeyHash = composerImpl.Q_3
                val rowLocals: androidx.compose.runtime.m0_2 = composerImpl.n()
                val rowMaterialized: x0.q_2 = x0.a_2.d(composerImpl, rowModifier)
                val nodeConstructor: i_2 = j_2.b
                // Node setup runs in a fixed order. Y() comes first, then m(nodeConstructor) when
                // P is true or h0() otherwise. After that, rowPolicy, rowLocals, the key hash and
                // rowMaterialized are applied through d_2.U. The column below repeats the same
                // order.
                composerImpl.Y()
                if (composerImpl.P) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.h0()
                }
                val setMeasurePolicy: androidx.compose.ui.node.h = j_2.f
                androidx.compose.runtime.d_2.U(composerImpl, rowPolicy, setMeasurePolicy)
                val setLocals: androidx.compose.ui.node.h = j_2.e
                androidx.compose.runtime.d_2.U(composerImpl, rowLocals, setLocals)
                val setKeyHash: androidx.compose.ui.node.h = j_2.g
                // The key hash is written only on the P path or when L() returns a different value
                // than rowKeyHash.
                if (composerImpl.P || composerImpl.L() != rowKeyHash) {
                    StateUtils.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                val setModifier: androidx.compose.ui.node.h = j_2.d
                androidx.compose.runtime.d_2.U(composerImpl, rowMaterialized, setModifier)
                val columnModifier: x0.q_2 = o0_2.a.b(modifier, 1.0f, true)
                val columnPolicy: x_2 = v_2.a(k_2.c, x0.b_2.G, composerImpl, 0)
                val columnKeyHash = composerImpl.Q_3
                val columnLocals: androidx.compose.runtime.m0_2 = composerImpl.n()
                val columnMaterialized: x0.q_2 = x0.a_2.d(composerImpl, columnModifier)
                composerImpl.Y()
                if (composerImpl.P) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.h0()
                }
                androidx.compose.runtime.d_2.U(composerImpl, columnPolicy, setMeasurePolicy)
                androidx.compose.runtime.d_2.U(composerImpl, columnLocals, setLocals)
                if (composerImpl.P || composerImpl.L() != columnKeyHash) {
                    StateUtils.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                androidx.compose.runtime.d_2.U(composerImpl, columnMaterialized, setModifier)
                var displayName = entity.displayName
                // When p.I returns true for a name or prefix, the fixed German placeholder is
                // passed in its place.
                if (p.I(displayName)) {
                    displayName = "(ohne Namen)"
                }
                val typography: V0_2 = f4_2.a
                val nameStyle: K_2 = (composerImpl.l(typography) as e4_2).j
                // The name call passes f1.k_2.p in the sixth position and 196608 as its first
                // mask; the prefix call passes neither.
                y3_2.b(
                    displayName, null, 0L, 0L, null, f1.k_2.p, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, nameStyle, composerImpl, 196608, 0, 65502
                )
                var employeePrefix = entity.employeePrefix
                if (p.I(employeePrefix)) {
                    employeePrefix = "ohne K\u00fcrzel"
                }
                val prefixStyle: K_2 = (composerImpl.l(typography) as e4_2).l
                y3_2.b(
                    employeePrefix, null, (composerImpl.l(s0_2.a) as q0_2).s, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, prefixStyle, composerImpl, 0, 0, 65530
                )
                // Closes the column opened by the second Y(). The q(true) after the button closes
                // the row, so each Y() in the loop has exactly one partner.
                composerImpl.q(true)
                composerImpl.U(-330214126)
                // This uses the non-short-circuit `or`, so g(entity) is evaluated even when
                // i(viewModel) is already true. DeferredAction(viewModel, 11, entity) is rebuilt
                // when either result is true, which keeps each row's button tied to its own
                // entity.
                val selectChanged = composerImpl.i(viewModel) or composerImpl.g(entity)
                var selectAction = composerImpl.L()
                if (selectChanged || selectAction === empty) {
                    selectAction = DeferredAction(viewModel, 11, entity)
                    composerImpl.e0(selectAction)
                }
                val onSelect = selectAction as v5.a_2
                composerImpl.q(false)
                V2_2.g(
                    onSelect, null, false, null, null, null, null, null, null, SetupButtonContents.employeeButton,
                    composerImpl, 805306368, 510
                )
                composerImpl.q(true)
            }
            // Closes the group opened with key 777207645 after the last row.
            composerImpl.q(false)
        }
        // The name and prefix fields follow both arms of the if, so they appear whether or not
        // employees exist.
        val displayNameValue = (state.value as ProvisioningUiState).displayName
        val composerImpl = composer as q_2
        composerImpl.U(-1360351257)
        val nameChanged = composerImpl.i(viewModel)
        var nameSetter = composerImpl.L()
        if (nameChanged || nameSetter === empty) {
            // A bound reference to the view model's setter is stored, then cast through KFunction
            // to (String) -> Unit for the text field.
            nameSetter = viewModel::setDisplayName
            composerImpl.e0(nameSetter)
        }
        val onNameChange = nameSetter as kotlin.reflect.KFunction<*>
        composerImpl.q(false)
        AppTextField.textField(
            "Name des Mitarbeiters", displayNameValue, onNameChange as (String) -> Unit, null,
            "Zum Beispiel Max Mustermann", null, false, 0, false, 0, false, null, composerImpl, 24582, 0, 4072
        )
        val prefixValue = (state.value as ProvisioningUiState).employeePrefix
        // The prefix setter uses the same caching steps under its own group key.
        composerImpl.U(-1360342198)
        val prefixChanged = composerImpl.i(viewModel)
        var prefixSetter = composerImpl.L()
        if (prefixChanged || prefixSetter === empty) {
            prefixSetter = viewModel::setEmployeePrefix
            composerImpl.e0(prefixSetter)
        }
        val onPrefixChange = prefixSetter as kotlin.reflect.KFunction<*>
        composerImpl.q(false)
        AppTextField.textField(
            "K\u00FCrzel f\u00FCr die Nummernkreise", prefixValue, onPrefixChange as (String) -> Unit, null,
            "Zum Beispiel MA01. Wird in den Auftragsnummern eingesetzt.", null, false, 0, false, 0,
            false, null, composerImpl, 24582, 0, 4072
        )
        unit
    }
    1 -> {
        val composer = p1 as androidx.compose.runtime.n_2
        if (((p2 as Number).toInt() and 3) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.C()) {
                composerImpl.P()
                return unit
            }
        }
        // Each checkbox row below repeats one pattern. It reads its flag from options, reuses or
        // creates FormFieldCallback(viewModel, n) under a distinct group key, closes the group and
        // emits the row. n runs from 0 for company data to 9 for the admin PIN, in display order,
        // so adding a row means keeping each n matched to its flag.
        val companyData = (state.value as ProvisioningUiState).options.includeCompany
        val composerImpl = composer as q_2
        composerImpl.U(-1360324126)
        val companyDataChanged = composerImpl.i(viewModel)
        var companyDataToggle = composerImpl.L()
        if (companyDataChanged || companyDataToggle === empty) {
            companyDataToggle = FormFieldCallback(viewModel, 0)
            composerImpl.e0(companyDataToggle)
        }
        val onCompanyDataChange = companyDataToggle as v5.k_2
        composerImpl.q(false)
        AppTextField.checkboxRow(
            "Firmendaten", companyData, onCompanyDataChange, null,
            "Name, Anschrift, Bankdaten, Steuernummern und Branding.",
            false, composerImpl, 24582, 40
        )
        val logo = (state.value as ProvisioningUiState).options.includeLogo
        // Only the logo row passes a state value, includeCompany, where the other rows pass false,
        // so this row follows the company-data checkbox. Its last argument is also 8 instead of
        // 40.
        val logoEnabled = (state.value as ProvisioningUiState).options.includeCompany
        composerImpl.U(-1360309921)
        val logoChanged = composerImpl.i(viewModel)
        var logoToggle = composerImpl.L()
        if (logoChanged || logoToggle === empty) {
            logoToggle = FormFieldCallback(viewModel, 1)
            composerImpl.e0(logoToggle)
        }
        val onLogoChange = logoToggle as v5.k_2
        composerImpl.q(false)
        AppTextField.checkboxRow(
            "Logo", logo, onLogoChange, null, "Das Firmenlogo wird direkt in die Datei eingebettet.", logoEnabled,
            composerImpl, 24582, 8
        )
        // The mail row uses n = 2. Its description is the only one in this section that mentions a
        // password.
        val mailSending = (state.value as ProvisioningUiState).options.includeSmtp
        composerImpl.U(-1360292545)
        val mailChanged = composerImpl.i(viewModel)
        var mailToggle = composerImpl.L()
        if (mailChanged || mailToggle === empty) {
            mailToggle = FormFieldCallback(viewModel, 2)
            composerImpl.e0(mailToggle)
        }
        val onMailChange = mailToggle as v5.k_2
        composerImpl.q(false)
        AppTextField.checkboxRow(
            "E-Mail-Versand", mailSending, onMailChange, null,
            "SMTP ist das Postamt deines E-Mail-Anbieters. Der Versand wird inklusive Passwort \u00FCbernommen und beim Import sofort wieder verschl\u00FCsselt abgelegt.",
            false, composerImpl, 24582, 40
        )
        val articles = (state.value as ProvisioningUiState).options.includeArticles
        composerImpl.U(-1360280413)
        val articlesChanged = composerImpl.i(viewModel)
        var articlesToggle = composerImpl.L()
        if (articlesChanged || articlesToggle === empty) {
            articlesToggle = FormFieldCallback(viewModel, 3)
            composerImpl.e0(articlesToggle)
        }
        val onArticlesChange = articlesToggle as v5.k_2
        composerImpl.q(false)
        AppTextField.checkboxRow(
            "Artikelstamm", articles, onArticlesChange, null, "Material, Pauschalen und Stundens\u00E4tze.", false,
            composerImpl, 24582, 40
        )
        val formTemplates = (state.value as ProvisioningUiState).options.includeForms
        composerImpl.U(-1360268224)
        val formTemplatesChanged = composerImpl.i(viewModel)
        var formTemplatesToggle = composerImpl.L()
        if (formTemplatesChanged || formTemplatesToggle === empty) {
            formTemplatesToggle = FormFieldCallback(viewModel, 4)
            composerImpl.e0(formTemplatesToggle)
        }
        val onFormTemplatesChange = formTemplatesToggle as v5.k_2
        composerImpl.q(false)
        AppTextField.checkboxRow(
            "Formularvorlagen", formTemplates, onFormTemplatesChange, null, "Die eigenen Formulare des Betriebs.",
            false, composerImpl, 24582, 40
        )
        val bravoVio = (state.value as ProvisioningUiState).options.includeBravoVio
        composerImpl.U(-1360255963)
        val bravoVioChanged = composerImpl.i(viewModel)
        var bravoVioToggle = composerImpl.L()
        if (bravoVioChanged || bravoVioToggle === empty) {
            bravoVioToggle = FormFieldCallback(viewModel, 5)
            composerImpl.e0(bravoVioToggle)
        }
        val onBravoVioChange = bravoVioToggle as v5.k_2
        composerImpl.q(false)
        AppTextField.checkboxRow(
            "Rechtstexte", bravoVio, onBravoVioChange, null, "AGB, Datenschutzerkl\u00E4rung und Impressum.", false,
            composerImpl, 24582, 40
        )
        val numberRanges = (state.value as ProvisioningUiState).options.includeNumberRanges
        composerImpl.U(-1360242905)
        val numberRangesChanged = composerImpl.i(viewModel)
        var numberRangesToggle = composerImpl.L()
        if (numberRangesChanged || numberRangesToggle === empty) {
            numberRangesToggle = FormFieldCallback(viewModel, 6)
            composerImpl.e0(numberRangesToggle)
        }
        val onNumberRangesChange = numberRangesToggle as v5.k_2
        composerImpl.q(false)
        AppTextField.checkboxRow(
            "Nummernkreise", numberRanges, onNumberRangesChange, null,
            "Die Vorlagen f\u00FCr Auftr\u00E4ge, Lieferscheine und Rechnungen.", false, composerImpl, 24582, 40
        )
        // Rows 7 and 8 read includeMasterConnection and includeSyncToken under separate group
        // keys.
        val serverAddress = (state.value as ProvisioningUiState).options.includeMasterConnection
        composerImpl.U(-1360229237)
        val serverAddressChanged = composerImpl.i(viewModel)
        var serverAddressToggle = composerImpl.L()
        if (serverAddressChanged || serverAddressToggle === empty) {
            serverAddressToggle = FormFieldCallback(viewModel, 7)
            composerImpl.e0(serverAddressToggle)
        }
        val onServerAddressChange = serverAddressToggle as v5.k_2
        composerImpl.q(false)
        AppTextField.checkboxRow(
            "Adresse des Chef-Ger\u00E4ts", serverAddress, onServerAddressChange, null,
            "Damit findet das Mitarbeiter-Ger\u00E4t den lokalen Sync-Server.", false, composerImpl, 24582, 40
        )
        val pairingKey = (state.value as ProvisioningUiState).options.includeSyncToken
        composerImpl.U(-1360211036)
        val pairingKeyChanged = composerImpl.i(viewModel)
        var pairingKeyToggle = composerImpl.L()
        if (pairingKeyChanged || pairingKeyToggle === empty) {
            pairingKeyToggle = FormFieldCallback(viewModel, 8)
            composerImpl.e0(pairingKeyToggle)
        }
        val onPairingKeyChange = pairingKeyToggle as v5.k_2
        composerImpl.q(false)
        AppTextField.checkboxRow(
            "Kopplungsschl\u00FCssel", pairingKey, onPairingKeyChange, null,
            "Der Sicherheits-Token ist der digitale Haust\u00FCrschl\u00FCssel f\u00FCr das Mitarbeiter-Handy. Er wird erzeugt und am Chef-Ger\u00E4t nur als Fingerabdruck gespeichert.",
            false, composerImpl, 24582, 40
        )
        // The last row uses n = 9. state.value is read again for each row rather than once for the
        // whole section.
        val adminPin = (state.value as ProvisioningUiState).options.includeAdminPin
        composerImpl.U(-1360195805)
        val adminPinChanged = composerImpl.i(viewModel)
        var adminPinToggle = composerImpl.L()
        if (adminPinChanged || adminPinToggle === empty) {
            adminPinToggle = FormFieldCallback(viewModel, 9)
            composerImpl.e0(adminPinToggle)
        }
        val onAdminPinChange = adminPinToggle as v5.k_2
        composerImpl.q(false)
        AppTextField.checkboxRow(
            "Admin-PIN", adminPin, onAdminPinChange, null,
            "Der Hash der PIN wandert mit der Datei. Auf dem Mitarbeiter-Ger\u00E4t sind dann dieselben Bereiche gesperrt.",
            false, composerImpl, 24582, 40
        )
        unit
    }
    else -> {
        val composer = p1 as androidx.compose.runtime.n_2
        if ((3 and (p2 as Number).toInt()) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.C()) {
                composerImpl.P()
                return unit
            }
        }
        // Both PIN setters are cached like the name setter. Here the reference is stored with e0
        // before it is assigned to the local, which gives the same result.
        val pinValue = (state.value as ProvisioningUiState).pin
        val composerImpl = composer as q_2
        composerImpl.U(-1360176449)
        val pinChanged = composerImpl.i(viewModel)
        var pinSetter = composerImpl.L()
        if (pinChanged || pinSetter === empty) {
            val setter = viewModel::setPin
            composerImpl.e0(setter)
            pinSetter = setter
        }
        val onPinChange = pinSetter as kotlin.reflect.KFunction<*>
        composerImpl.q(false)
        AppTextField.textField(
            "PIN (mindestens 4 Ziffern)", pinValue, onPinChange as (String) -> Unit, null, null, null, false, 0,
            false, 8, false, null, composerImpl, 805306368, 0, 3576
        )
        val confirmationValue = (state.value as ProvisioningUiState).pinConfirmation
        composerImpl.U(-1360167829)
        val confirmationChanged = composerImpl.i(viewModel)
        var confirmationSetter = composerImpl.L()
        if (confirmationChanged || confirmationSetter === empty) {
            val setter = viewModel::setPinConfirmation
            composerImpl.e0(setter)
            confirmationSetter = setter
        }
        val onConfirmationChange = confirmationSetter as kotlin.reflect.KFunction<*>
        composerImpl.q(false)
        // The mismatch flag is true only when both entries are non-empty and differ. For example,
        // pin 1234 with confirmation 12 gives true, but an empty confirmation gives false.
        AppTextField.textField(
            "PIN wiederholen", confirmationValue, onConfirmationChange as (String) -> Unit, null, null, null,
            false, 0, false, 8,
            (state.value as ProvisioningUiState).pin.length > 0 && (state.value as ProvisioningUiState).pinConfirmation.length > 0
                && (state.value as ProvisioningUiState).pin != (state.value as ProvisioningUiState).pinConfirmation,
            "Die beiden PINs stimmen nicht \u00FCberein.", composerImpl, 805306374, 48, 504
        )
        // Submitting needs a name, a confirmed PIN of at least 4 characters and a valid selection
        var canSubmit = false
        // While isBusy is true, canSubmit stays false whatever the inputs. Otherwise pin 123 fails
        // the length test even when confirmed, and pin 1234 with confirmation 1234 passes only if
        // p.I(displayName) is false and anyIncluded() returns true.
        if (!(state.value as ProvisioningUiState).isBusy) {
            val value = state.value as ProvisioningUiState
            val pin = value.pin
            canSubmit = !p.I(value.displayName) && pin.length >= 4 && pin == value.pinConfirmation
                && value.options.anyIncluded()
        }
        val buttonModifier: x0.q_2 = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
        composerImpl.U(-1360154415)
        val submitChanged = composerImpl.i(viewModel)
        var submitAction = composerImpl.L()
        if (submitChanged || submitAction === empty) {
            // ViewModelAction(viewModel, 1) is cached on viewModel alone. canSubmit is passed
            // separately, so toggling it does not replace the stored action.
            submitAction = ViewModelAction(viewModel, 1)
            composerImpl.e0(submitAction)
        }
        val onSubmit = submitAction as v5.a_2
        composerImpl.q(false)
        // The button content is ScreenContentLambda(state, 9), built through t0.f_2.b with key
        // -133695777 and the same composer.
        V2_2.b(
            onSubmit, buttonModifier, canSubmit, null, null, null, null, null, null,
            t0.f_2.b(-133695777, ScreenContentLambda(state, 9), composerImpl), composerImpl,
            805306416, 504
        )
        unit
    }
}
    }
}
