/*
 * Renders the bodies of several settings, admin and list screens from one function object that
 * takes a composer argument and a changed-flags argument. The slot number fixed at construction
 * picks the block that invoke runs. payload1 and payload2 carry whatever that block casts them to:
 * a state holder, an entity, a view model or a callback. Slots 8 and 10 to 16 call private
 * methods, and the other slots run inline in invoke. Each block begins with the same skip check.
 * Each input callback is read back with L() and rebuilt and stored with e0 only when a check on
 * the view model (sometimes also the entity or state) is true or the value read back is the empty
 * marker, always between a U(key) call and q(false).
 */
package app.export.sheets

import C4.Q_2
import C4.s_2
import C4.z_2
import F1.D_2
import F1.K_2
import F2.Q6_2
import G2.d8_2
import G2.m8_2
import G2.s8_2
import Y.g0_2
import Y.l0_2
import Y.o0_2
import Y.v_2
import app.statistics.StatsPeriod as TimePeriod
import app.statistics.PeriodUnit as TimeResolution
import androidx.compose.material3.J2_2
import androidx.compose.material3.V2_2
import androidx.compose.material3.Y1_2
import androidx.compose.material3.e4_2
import androidx.compose.material3.f4_2
import androidx.compose.material3.q0_2
import androidx.compose.material3.s0_2
import androidx.compose.material3.y2_2
import androidx.compose.material3.y3_2
import androidx.compose.material3.y_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2
import de.norvoto.pro.core.database.entity.FormDefinitionEntity
import de.norvoto.pro.core.database.entity.MediaAttachmentEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.SmtpConfigEntity
import de.norvoto.pro.core.database.model.DocumentType
import de.norvoto.pro.core.database.model.OrderStatus
import app.document.DokumentUiState as DocumentCreateState
import app.document.DocumentViewModel as DocumentCreateViewModel
import app.format.Formats
import app.formular.FormViewModel as FormEditorViewModel
import java.time.LocalDate
import app.auth.AreaType as LockedArea
import app.branding2.OnboardingViewModel as MailSetupViewModel
import navigation.AppNavHost
import app.export.sheets.NavScaffoldContent as m_2
import app.branding.MandantUiState as NumberRangeUiState
import app.branding.CompanyViewModel as NumberRangeViewModel
import app.repair.BerichtUiState as ReportListState
import app.repair.RepairReportDraftViewModel as ReportListViewModel
import app.ui.screens.MediaAnnotationViewModel as MediaViewModel
import app.ui.screens.MediaAnnotationUiState as ReportEditorState
import app.ui.screens.MediaAnnotationViewModel as ReportEditorViewModel
import app.pin.SettingsUiState as AdminPinState
import app.pin.DeviceSettingsViewModel as AdminPinViewModel
import app.outbox.OutboxViewModel as SettingsViewModel
import app.provisioning.ImportSummary as ImportResult
import app.provisioning.ui.ConfigImportViewModel as ImportViewModel
import app.orders.ui.DateRangeSelector
import app.report.StatisticsUiState as StatisticsFilterState
import app.report.ReportViewModel as StatisticsViewModel
import app.util2.AppTextField as FormFields
import app.order.ui.A_2
import app.order.ui.ActionSlots
import app.order.ui.H_2

/**
 * Composable content blocks of several settings and admin screens; [slot] selects the block,
 * [payload1] and [payload2] carry the state and callbacks it needs.
 */
class AdminScreenLambda(
    val payload1: Any?,
    val slot: Int,
    val payload2: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Creates slot 1 with the arguments moved into place: innerPadding becomes payload1 and
     * navController becomes payload2, matching the casts in branch 1 of invoke.
     */
    constructor(navController: K_2, innerPadding: g0_2) : this(innerPadding, 1, navController)

    /**
     * Slot 8. Shows a hint listing the template placeholders, then one column for each number
     * range in the state held by payload1. Each column has the document type label and three text
     * fields: template, employee prefix and next number. All three write through the view model in
     * payload2.
     */
    private fun numberRangeContent(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as n_2
        // Skip check used by every block. With changedArg = 6, 6 and 3 = 2, so if C() also returns
        // true only P() runs and nothing is emitted. With changedArg = 7 the masked value is 3 and
        // the content is always emitted.
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as q_2).C()) {
            composer.P()
        } else {
            val composerImpl = composer as q_2
            val hintStyle = (composerImpl.l(f4_2.a) as e4_2).l
            val hintColor = (composerImpl.l(s0_2.a) as q0_2).s
            val modifier = x0.n_2.a
            y3_2.b(
                "Platzhalter: {YYYY} Jahr, {MM} Monat, {DD} Tag, {PREFIX} Mitarbeiter-Kürzel, {0000} laufende Nummer.",
                androidx.compose.foundation.layout.b_2.k(modifier, 0.0f, 0.0f, 0.0f, 8f, 7), hintColor, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 54, 0, 65528
            )
            // Each entry gets one column. An empty numberRanges list leaves only the hint on
            // screen. payload1 has to hold a value of NumberRangeUiState, or the cast throws
            // ClassCastException.
            for (entity in ((payload1 as b0_2<*>).value as NumberRangeUiState).numberRanges) {
                val rowModifier = androidx.compose.foundation.layout.b_2.j(
                    androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 0.0f, 6f, 1
                )
                // Every column node here is built in the same order: read Q_3 and n(), derive the
                // materialized modifier, call Y(), then m(factory) when P is true or h0()
                // otherwise, then pass policy, locals, hash and modifier to d_2.U. The q(true) at
                // the end of the loop body closes the node.
                val columnPolicy = v_2.a(Y.h(4f), x0.b_2.G, composer, 6)
                val hash = composerImpl.Q_3
                val localMap = composerImpl.n()
                val materialized = x0.a_2.d(composer, rowModifier)
                val factory = androidx.compose.ui.node.j_2.b
                composerImpl.Y()
                if (composerImpl.P) {
                    composerImpl.m(factory)
                } else {
                    composerImpl.h0()
                }
                androidx.compose.runtime.d_2.U(composer, columnPolicy, androidx.compose.ui.node.j_2.f)
                androidx.compose.runtime.d_2.U(composer, localMap, androidx.compose.ui.node.j_2.e)
                val setHash = androidx.compose.ui.node.j_2.g
                // The hash is written only when P is true or when L() returns a value different
                // from the current hash, so an unchanged hash is not written again.
                if (composerImpl.P || composerImpl.L() != hash) {
                    L5.f_2.r(hash, composerImpl, hash, setHash)
                }
                androidx.compose.runtime.d_2.U(composer, materialized, androidx.compose.ui.node.j_2.d)
                val label = entity.documentType.label
                val titleStyle = (composerImpl.l(f4_2.a) as e4_2).i
                y3_2.b(
                    label, null, 0L, 0L, null, f1.k_2.q, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                    composer, 196608, 0, 65502
                )
                val prefixTemplate = entity.prefixTemplate
                // The U with this fixed key is matched by the q(false) after the handler block.
                // The other two fields each use their own key in the same way.
                composerImpl.U(-1786906271)
                val viewModel = payload2 as NumberRangeViewModel
                // The Kotlin infix or on Boolean does not short-circuit, so both checks run on
                // every pass. The handler is rebuilt when either returns true, because the handler
                // is built from both viewModel and entity.
                val templateChanged = composerImpl.i(viewModel) or composerImpl.g(entity)
                var onTemplateChange = composerImpl.L()
                val empty = androidx.compose.runtime.m_2.a
                // The handler read back from L() is reused unless a check fired or L() returned
                // the empty marker. In those cases a new handler is built and stored with e0.
                if (templateChanged || onTemplateChange === empty) {
                    // Built from viewModel, entity and 0. The counter field below builds the same
                    // class from the same pair with 2.
                    onTemplateChange = app.logo.NumberRangeFieldUpdater(viewModel, entity, 0)
                    composerImpl.e0(onTemplateChange)
                }
                composerImpl.q(false)
                FormFields.textField(
                    "Vorlage", prefixTemplate, onTemplateChange as (String) -> Unit, null, null, null, false, 0, false,
                    0, false, null, composer, 6, 0, 4088
                )
                val employeePrefix = entity.employeePrefix
                composerImpl.U(-1786894655)
                val prefixChanged = composerImpl.i(viewModel) or composerImpl.g(entity)
                var onPrefixChange = composerImpl.L()
                if (prefixChanged || onPrefixChange === empty) {
                    // Calls updateNumberRange with the entity's uuid and a function that copies
                    // its argument with only employeePrefix replaced by the typed text. Every
                    // other field keeps the value of the object passed in. The cast inside throws
                    // if that object is not a NumberRangeEntity.
                    onPrefixChange = { text: String -> viewModel.updateNumberRange(entity.uuid) { (it as de.norvoto.pro.core.database.entity.NumberRangeEntity).copy(employeePrefix = text) } }
                    composerImpl.e0(onPrefixChange)
                }
                composerImpl.q(false)
                FormFields.textField(
                    "Mitarbeiter-Kürzel (leer = allgemein)", employeePrefix, onPrefixChange as (String) -> Unit, null,
                    null, null, false, 0, false, 0, false, null, composer, 6, 0, 4088
                )
                // The field shows counter + 1, not counter itself. With counter 41 it shows "42",
                // which the supporting text describes as the number handed out next.
                val nextNumber = (entity.counter + 1).toString()
                composerImpl.U(-1786883377)
                val counterChanged = composerImpl.i(viewModel) or composerImpl.g(entity)
                var onCounterChange = composerImpl.L()
                if (counterChanged || onCounterChange === empty) {
                    // The text this handler receives is the edited counter + 1 string, not the raw
                    // counter.
                    onCounterChange = app.logo.NumberRangeFieldUpdater(viewModel, entity, 2)
                    composerImpl.e0(onCounterChange)
                }
                composerImpl.q(false)
                FormFields.textField(
                    "Nächste Nummer", nextNumber, onCounterChange as (String) -> Unit, null,
                    "Die Zahl, die als Nächstes vergeben wird.", null, false, 0, false, 0, false, null, composer,
                    24582, 0, 4072
                )
                // Closes the column node opened at the top of this loop pass. There is one q(true)
                // for each entry.
                composerImpl.q(true)
            }
        }
        return Unit
    }

    /**
     * Slot 10. Two text fields, sender name and sender address, filled from the SmtpConfigEntity
     * in payload1. Each writes through a SettingsFieldHandler built on the MailSetupViewModel in
     * payload2.
     */
    private fun smtpSenderContent(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as n_2
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as q_2).C()) {
            composer.P()
        } else {
            val config = payload1 as SmtpConfigEntity
            val senderName = config.senderName
            val composerImpl = composer as q_2
            composerImpl.U(-929412810)
            val viewModel = payload2 as MailSetupViewModel
            // Only viewModel is checked, because the handler is built from viewModel and a number
            // alone; config is not passed to it.
            val senderChanged = composerImpl.i(viewModel)
            var onSenderName = composerImpl.L()
            val empty = androidx.compose.runtime.m_2.a
            if (senderChanged || onSenderName === empty) {
                // Built with 6 here and with 5 for the address field below. Both are the same
                // class on the same view model.
                onSenderName = app.company.form.SettingsFieldHandler(viewModel, 6)
                composerImpl.e0(onSenderName)
            }
            composerImpl.q(false)
            FormFields.textField(
                "Absendername", senderName, onSenderName as (String) -> Unit, null, null, null, false, 0, false, 0,
                false, null, composerImpl, 6, 0, 4088
            )
            val fromAddress = config.fromAddress
            composerImpl.U(-929406185)
            val addressChanged = composerImpl.i(viewModel)
            var onFromAddress = composerImpl.L()
            if (addressChanged || onFromAddress === empty) {
                onFromAddress = app.company.form.SettingsFieldHandler(viewModel, 5)
                composerImpl.e0(onFromAddress)
            }
            composerImpl.q(false)
            FormFields.textField(
                "Absenderadresse", fromAddress, onFromAddress as (String) -> Unit, null, null, null, false, 0, false,
                6, false, null, composerImpl, 805306374, 0, 3576
            )
        }
        return Unit
    }

    /**
     * Slot 11. When payload1 holds a logo, it is shown at 96. Otherwise a row with an icon and a
     * "no logo chosen" notice is shown. Both cases are followed by a button that calls payload2
     * and by a size hint.
     */
    private fun logoContent(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as n_2
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as q_2).C()) {
            composer.P()
        } else {
            val modifier = x0.n_2.a
            // The nullable cast accepts null, and null is what selects the placeholder row instead
            // of the image.
            val logo = payload1 as E0.h?
            if (logo != null) {
                val composerImpl = composer as q_2
                // Each branch opens U with its own key and ends with q(false), so the same pairing
                // holds whichever branch runs.
                composerImpl.U(677701293)
                val contentScale = androidx.compose.ui.layout.j_2.b
                val logoModifier = androidx.compose.foundation.layout.c_2.m(modifier, 96f)
                Q6_2.b(logo, "Firmenlogo", logoModifier, contentScale, composerImpl, 25008)
                composerImpl.q(false)
            } else {
                val composerImpl = composer as q_2
                composerImpl.U(677947991)
                // The placeholder row is a node set up in the same order as the number-range
                // columns. q(true) then closes the row and q(false) closes the group with key
                // 677947991.
                val rowPolicy = A.d_2.g(8f, x0.b_2.E, composerImpl, 54)
                val hash = composerImpl.Q_3
                val localMap = composerImpl.n()
                val materialized = x0.a_2.d(composerImpl, modifier)
                val factory = androidx.compose.ui.node.j_2.b
                composerImpl.Y()
                if (composerImpl.P) {
                    composerImpl.m(factory)
                } else {
                    composerImpl.h0()
                }
                androidx.compose.runtime.d_2.U(composerImpl, rowPolicy, androidx.compose.ui.node.j_2.f)
                androidx.compose.runtime.d_2.U(composerImpl, localMap, androidx.compose.ui.node.j_2.e)
                val setHash = androidx.compose.ui.node.j_2.g
                if (composerImpl.P || composerImpl.L() != hash) {
                    L5.f_2.r(hash, composerImpl, hash, setHash)
                }
                androidx.compose.runtime.d_2.U(composerImpl, materialized, androidx.compose.ui.node.j_2.d)
                val icon = m8_2.a()
                val colors = s0_2.a
                Y1_2.a(icon, null, null, (composerImpl.l(colors) as q0_2).s, composerImpl, 48, 4)
                val bodyStyle = (composerImpl.l(f4_2.a) as e4_2).k
                y3_2.b(
                    "Noch kein Logo ausgewählt.", null, (composerImpl.l(colors) as q0_2).s, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 6, 0, 65530
                )
                composerImpl.q(true)
                composerImpl.q(false)
            }
            // The button label is built from the same logo value, null included, so the label can
            // follow whether a logo is present.
            val buttonContent = t0.f_2.b(-1357147895, app.logo.LogoButtonLabel(logo, 1), composer)
            // payload2 has to be a no-argument function. It is passed as the first argument of
            // V2_2.b, and a different type throws at the cast.
            V2_2.b(
                payload2 as () -> Unit, null, false, null, null, null, null, null, null, buttonContent, composer,
                805306368, 510
            )
            val composerImpl = composer as q_2
            val hintStyle = (composerImpl.l(f4_2.a) as e4_2).l
            y3_2.b(
                "Das Bild wird nur in der App gespeichert und nicht weitergegeben. Erlaubt sind höchstens 512 KB.",
                null, (composerImpl.l(s0_2.a) as q0_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, hintStyle, composer, 6, 0, 65530
            )
        }
        return Unit
    }

    /**
     * Slot 12. Passes three pieces to y_2.b: content from a SectionComposable over the state
     * holder in payload1, content from OnboardingScreens wrapping a LauncherAction around the
     * callback in payload2, and the fixed SMTP_SECTION content.
     */
    private fun dialogContent(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as n_2
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as q_2).C()) {
            composer.P()
        } else {
            y_2.b(
                t0.f_2.b(-2130270378, app.ui.screens.SectionComposable(payload1 as b0_2<*>, 11), composer), null,
                t0.f_2.b(1296769556, app.issues.OnboardingScreens(app.util2.LauncherAction(payload2 as () -> Unit), 5), composer),
                app.company.form.ScreenLambdas.SMTP_SECTION, 0.0f, null, null,
                composer, 3462
            )
        }
        return Unit
    }

    /**
     * Slot 13. Statistics filter controls: period and resolution dropdowns, an employee dropdown
     * for admins only, a status dropdown, and a date range picker only for the CUSTOM period.
     * payload1 is the StatisticsViewModel and payload2 the state holder, which is the reverse of
     * most other slots.
     */
    private fun reportFilterContent(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as n_2
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as q_2).C()) {
            composer.P()
        } else {
            // The dropdowns work on labels. The options are every TimePeriod label in entries
            // order, and the shown value is the label of the current period. The handler receives
            // the chosen label string, not the enum value.
            val periodLabels = TimePeriod.entries.map { it.label }
            val state = payload2 as b0_2<*>
            val periodLabel = (state.value as StatisticsFilterState).period.label
            val composerImpl = composer as q_2
            composerImpl.U(2123991135)
            val viewModel = payload1 as StatisticsViewModel
            val periodChanged = composerImpl.i(viewModel)
            var onPeriodSelected = composerImpl.L()
            val empty = androidx.compose.runtime.m_2.a
            if (periodChanged || onPeriodSelected === empty) {
                onPeriodSelected = app.orders.ui.FilterLabelHandler(viewModel)
                composerImpl.e0(onPeriodSelected)
            }
            composerImpl.q(false)
            FormFields.dropdown(
                "Zeitraum", periodLabels, periodLabel, onPeriodSelected as (String) -> Unit, null, null, false,
                composerImpl, 6, 112
            )
            // Resolution follows the same label pattern, using TimeResolution entries and the
            // state's granularity.
            val resolutionLabels = TimeResolution.entries.map { it.label }
            val resolutionLabel = (state.value as StatisticsFilterState).granularity.label
            composerImpl.U(2124004805)
            val resolutionChanged = composerImpl.i(viewModel)
            var onResolutionSelected = composerImpl.L()
            if (resolutionChanged || onResolutionSelected === empty) {
                onResolutionSelected = app.orders.ui.GranularityLabelHandler(viewModel)
                composerImpl.e0(onResolutionSelected)
            }
            composerImpl.q(false)
            FormFields.dropdown(
                "Auflösung", resolutionLabels, resolutionLabel, onResolutionSelected as (String) -> Unit, null, null,
                false, composerImpl, 6, 112
            )
            // This group opens before the isAdmin check and is closed by the q(false) after the
            // branch. The U/q pairing therefore holds whether or not the employee dropdown is
            // emitted.
            composerImpl.U(2124012520)
            if ((state.value as StatisticsFilterState).isAdmin) {
                // The options start with "Alle Mitarbeiter" (all employees), followed by the
                // displayName of each UserEntity. Employees of any other type are dropped by
                // filterIsInstance. For users named X and Y the list is [Alle Mitarbeiter, X, Y].
                val employeeOptions = listOf("Alle Mitarbeiter") +
                    (state.value as StatisticsFilterState).employees.filterIsInstance<de.norvoto.pro.core.database.entity.UserEntity>().map { it.displayName }
                // The shown label is the displayName of the first user whose uuid equals
                // employeeId. When no user matches, for example a null employeeId, the label falls
                // back to "Alle Mitarbeiter", the first option.
                val selectedUser = (state.value as StatisticsFilterState).employees.filterIsInstance<de.norvoto.pro.core.database.entity.UserEntity>().firstOrNull {
                    it.uuid == (state.value as StatisticsFilterState).employeeId
                }
                val employeeLabel = selectedUser?.displayName ?: "Alle Mitarbeiter"
                composerImpl.U(2124025042)
                // This check also includes state, because ReportActionHandler is built from the
                // state holder as well as the view model.
                val employeeChanged = composerImpl.g(state) or composerImpl.i(viewModel)
                var onEmployeeSelected = composerImpl.L()
                if (employeeChanged || onEmployeeSelected === empty) {
                    onEmployeeSelected = app.ui.screens.ReportActionHandler(viewModel, state, 5)
                    composerImpl.e0(onEmployeeSelected)
                }
                composerImpl.q(false)
                FormFields.dropdown(
                    "Mitarbeiter", employeeOptions, employeeLabel, onEmployeeSelected as (String) -> Unit, null, null,
                    false, composerImpl, 6, 112
                )
            }
            composerImpl.q(false)
            // The status options begin with "Alle Status". A null status shows that entry;
            // otherwise the current status label is shown.
            val statusOptions = listOf("Alle Status") + OrderStatus.entries.map { it.label }
            val statusLabel = (state.value as StatisticsFilterState).status?.label ?: "Alle Status"
            composerImpl.U(2124039896)
            val statusChanged = composerImpl.i(viewModel)
            var onStatusSelected = composerImpl.L()
            if (statusChanged || onStatusSelected === empty) {
                onStatusSelected = app.orders.ui.StatusLabelHandler(viewModel)
                composerImpl.e0(onStatusSelected)
            }
            composerImpl.q(false)
            FormFields.dropdown(
                "Auftragsstatus", statusOptions, statusLabel, onStatusSelected as (String) -> Unit, null, null, false,
                composerImpl, 6, 112
            )
            // The range picker is emitted only while the period is CUSTOM. Any other period leaves
            // it out on the next pass.
            if ((state.value as StatisticsFilterState).period == TimePeriod.CUSTOM) {
                val customRange = (state.value as StatisticsFilterState).customRange
                composerImpl.U(2124049910)
                val rangeChanged = composerImpl.i(viewModel)
                var onRangeChange = composerImpl.L()
                if (rangeChanged || onRangeChange === empty) {
                    // The handler is a reference to setCustomRange on this view model, built
                    // through X4.r_2 with the method name and its JVM descriptor for two LocalDate
                    // parameters.
                    onRangeChange = X4.r_2(
                        2, viewModel, StatisticsViewModel::class.java, "setCustomRange",
                        "setCustomRange(Ljava/time/LocalDate;Ljava/time/LocalDate;)V", 0, 0
                    )
                    composerImpl.e0(onRangeChange)
                }
                val rangeSetter = onRangeChange as C5.g_2
                composerImpl.q(false)
                // customRange becomes a start to endInclusive pair, and a null range passes null.
                // The setter is cast to a two-LocalDate function before it is handed over.
                DateRangeSelector(
                    customRange?.let { it.start to it.endInclusive }, rangeSetter as (LocalDate, LocalDate) -> Unit
                )
            }
        }
        return Unit
    }

    /**
     * Slot 14. The full SMTP form: display name, from address, office copy address, BCC switch,
     * subject template and body template. The values come from the SmtpConfigEntity in payload1,
     * and each field writes through a method reference on the SettingsViewModel in payload2.
     */
    private fun smtpSettingsContent(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as n_2
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as q_2).C()) {
            composer.P()
        } else {
            val config = payload1 as SmtpConfigEntity
            val senderName = config.senderName
            val composerImpl = composer as q_2
            composerImpl.U(-413960392)
            val viewModel = payload2 as SettingsViewModel
            val senderChanged = composerImpl.i(viewModel)
            var onSenderName = composerImpl.L()
            val empty = androidx.compose.runtime.m_2.a
            if (senderChanged || onSenderName === empty) {
                // Each setter is a CallbackRefAdapter that names the view model method and its
                // descriptor. The last constructor argument differs for each field, and the other
                // five fields follow the same shape.
                val reference = app.mail.settings.CallbackRefAdapter(
                    1, viewModel, SettingsViewModel::class.java, "setSmtpSenderName",
                    "setSmtpSenderName(Ljava/lang/String;)V", 0, 7
                )
                composerImpl.e0(reference)
                onSenderName = reference
            }
            // The stored object is first cast to C5.g_2 and then to the function type the field
            // expects. Both casts have to hold.
            val senderNameSetter = onSenderName as C5.g_2
            composerImpl.q(false)
            FormFields.textField(
                "Anzeigename des Absenders", senderName, senderNameSetter as (String) -> Unit, null,
                "z. B. Beispielfirma GmbH", null, false, 0, false, 0, false, null, composerImpl, 24582, 0, 4072
            )
            val fromAddress = config.fromAddress
            composerImpl.U(-413950951)
            val addressChanged = composerImpl.i(viewModel)
            var onFromAddress = composerImpl.L()
            if (addressChanged || onFromAddress === empty) {
                val reference = app.mail.settings.CallbackRefAdapter(
                    1, viewModel, SettingsViewModel::class.java, "setSmtpFromAddress",
                    "setSmtpFromAddress(Ljava/lang/String;)V", 0, 6
                )
                composerImpl.e0(reference)
                onFromAddress = reference
            }
            val fromAddressSetter = onFromAddress as C5.g_2
            composerImpl.q(false)
            FormFields.textField(
                "Absenderadresse", fromAddress, fromAddressSetter as (String) -> Unit, null,
                "z. B. info@beispielfirma.example", null, false, 0, false, 0, false, null, composerImpl, 24582, 0, 4072
            )
            val officeRecipient = config.officeRecipient
            composerImpl.U(-413940899)
            val officeChanged = composerImpl.i(viewModel)
            var onOfficeRecipient = composerImpl.L()
            if (officeChanged || onOfficeRecipient === empty) {
                val reference = app.mail.settings.CallbackRefAdapter(
                    1, viewModel, SettingsViewModel::class.java, "setSmtpOfficeRecipient",
                    "setSmtpOfficeRecipient(Ljava/lang/String;)V", 0, 8
                )
                composerImpl.e0(reference)
                onOfficeRecipient = reference
            }
            val officeRecipientSetter = onOfficeRecipient as C5.g_2
            composerImpl.q(false)
            FormFields.textField(
                "Büroadresse für die Kopie", officeRecipient, officeRecipientSetter as (String) -> Unit, null,
                "Diese Adresse bekommt jede Mail im Blindkopie.", null, false, 0, false, 0, false, null, composerImpl,
                24582, 0, 4072
            )
            // bccOffice is a Boolean, so it uses switchField with a setter whose descriptor takes
            // Z, the JVM code for boolean.
            val bccOffice = config.bccOffice
            composerImpl.U(-413925961)
            val bccChanged = composerImpl.i(viewModel)
            var onBccOffice = composerImpl.L()
            if (bccChanged || onBccOffice === empty) {
                val reference = app.mail.settings.CallbackRefAdapter(
                    1, viewModel, SettingsViewModel::class.java, "setSmtpBccOffice", "setSmtpBccOffice(Z)V", 0, 9
                )
                composerImpl.e0(reference)
                onBccOffice = reference
            }
            val bccOfficeSetter = onBccOffice as C5.g_2
            composerImpl.q(false)
            FormFields.switchField(
                "Jede E-Mail als Kopie an das Büro", bccOffice, bccOfficeSetter as (Boolean) -> Unit, null,
                "Der Chef sieht damit, was aus dem Außendienst geschickt wurde.", false, composerImpl, 24582, 40
            )
            val subjectTemplate = config.subjectTemplate
            composerImpl.U(-413918467)
            val subjectChanged = composerImpl.i(viewModel)
            var onSubjectTemplate = composerImpl.L()
            if (subjectChanged || onSubjectTemplate === empty) {
                val reference = app.mail.settings.CallbackRefAdapter(
                    1, viewModel, SettingsViewModel::class.java, "setSmtpSubjectTemplate",
                    "setSmtpSubjectTemplate(Ljava/lang/String;)V", 0, 10
                )
                composerImpl.e0(reference)
                onSubjectTemplate = reference
            }
            val subjectTemplateSetter = onSubjectTemplate as C5.g_2
            composerImpl.q(false)
            FormFields.textField(
                "Betreff-Vorlage", subjectTemplate, subjectTemplateSetter as (String) -> Unit, null,
                "Platzhalter: {Kundenname}, {Auftragsnummer}, {Datum}", null, false, 0, false, 0, false, null,
                composerImpl, 24582, 0, 4072
            )
            val bodyTemplate = config.bodyTemplate
            composerImpl.U(-413908198)
            val bodyChanged = composerImpl.i(viewModel)
            var onBodyTemplate = composerImpl.L()
            if (bodyChanged || onBodyTemplate === empty) {
                val reference = app.mail.settings.CallbackRefAdapter(
                    1, viewModel, SettingsViewModel::class.java, "setSmtpBodyTemplate",
                    "setSmtpBodyTemplate(Ljava/lang/String;)V", 0, 11
                )
                composerImpl.e0(reference)
                onBodyTemplate = reference
            }
            val bodyTemplateSetter = onBodyTemplate as C5.g_2
            composerImpl.q(false)
            FormFields.textField(
                "Text-Vorlage", bodyTemplate, bodyTemplateSetter as (String) -> Unit, null, null, null, false, 4,
                false, 0, false, null, composerImpl, 14155782, 0, 3896
            )
        }
        return Unit
    }

    /**
     * Slot 15. A padded column telling the user that the area in payload1 is locked, with an
     * explanation and a button that calls payload2 to unlock with the admin PIN.
     */
    private fun blockedAreaContent(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as n_2
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as q_2).C()) {
            composer.P()
        } else {
            val paddedModifier = androidx.compose.foundation.layout.b_2.h(x0.n_2.a, 16f)
            val columnPolicy = v_2.a(Y.h(8f), x0.b_2.G, composer, 54)
            val composerImpl = composer as q_2
            val hash = composerImpl.Q_3
            val localMap = composerImpl.n()
            val materialized = x0.a_2.d(composer, paddedModifier)
            val factory = androidx.compose.ui.node.j_2.b
            composerImpl.Y()
            if (composerImpl.P) {
                composerImpl.m(factory)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.d_2.U(composer, columnPolicy, androidx.compose.ui.node.j_2.f)
            androidx.compose.runtime.d_2.U(composer, localMap, androidx.compose.ui.node.j_2.e)
            val setHash = androidx.compose.ui.node.j_2.g
            if (composerImpl.P || composerImpl.L() != hash) {
                L5.f_2.r(hash, composerImpl, hash, setHash)
            }
            androidx.compose.runtime.d_2.U(composer, materialized, androidx.compose.ui.node.j_2.d)
            val lockIcon = s8_2.a()
            val colors = s0_2.a
            Y1_2.a(lockIcon, null, null, (composerImpl.l(colors) as q0_2).a, composer, 48, 4)
            // The title is the area's label followed by " ist gesperrt" (is locked). An area
            // labelled "Firma" yields "Firma ist gesperrt". payload1 has to be a LockedArea.
            val title = (payload1 as LockedArea).label + " ist gesperrt"
            val typography = f4_2.a
            y3_2.b(
                title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composerImpl.l(typography) as e4_2).h, composer, 0, 0, 65534
            )
            val bodyStyle = (composerImpl.l(typography) as e4_2).k
            y3_2.b(
                "Dieser Bereich gehört zur Firma und darf nur vom Chef geändert werden. Mit der Admin-PIN lässt er sich für diese Sitzung öffnen.",
                null, (composerImpl.l(colors) as q0_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, bodyStyle, composer, 6, 0, 65530
            )
            // The button content is the fixed ADMIN_PIN_BUTTON lambda. Only the callback comes
            // from this instance.
            val unlockContent = app.forms3.ButtonLambdas.ADMIN_PIN_BUTTON
            V2_2.b(
                payload2 as () -> Unit, null, false, null, null, null, null, null, null, unlockContent, composer,
                805306368, 510
            )
            // Closes the padded column opened at the top of the block.
            composerImpl.q(true)
        }
        return Unit
    }

    /**
     * Slot 16. Same shape as slot 12, but the first content is a ContentLambda over the
     * OrderEntity in payload1 and the third piece is ActionSlots.ComposableAction02.
     */
    private fun orderDialogContent(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as n_2
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as q_2).C()) {
            composer.P()
        } else {
            y_2.b(
                t0.f_2.b(-14115446, app.ui.forms.ContentLambda(payload1 as OrderEntity, 20), composer), null,
                t0.f_2.b(1282339468, app.issues.OnboardingScreens(app.util2.LauncherAction(payload2 as () -> Unit), 13), composer),
                ActionSlots.ComposableAction02, 0.0f, null, null,
                composer, 3462
            )
        }
        return Unit
    }

    /**
     * Dispatches on slot. The payloads are cast inside each branch, so an instance built with
     * payloads of the wrong types throws ClassCastException only when that branch runs. Slots
     * outside 0 to 16, negatives included, reach the else branch.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // rowScope, modifier and empty are read once and shared by the inline branches below.
        val rowScope = o0_2.a
        val modifier = x0.n_2.a
        val empty = androidx.compose.runtime.m_2.a
        when (slot) {
            // Slot 0. A bar shown only while the destination in payload1 lies within one of the
            // top-level routes.
            0 -> {
                val composer = composerArg as n_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as q_2
                    if (composerImpl.C()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                // Each route from TopLevelRoutes.all() is compared with every entry of
                // F1.f_2.b(destination). A null destination or an empty route list shows nothing.
                val routes = TopLevelRoutes.all()
                // The bar is only shown while the current destination belongs to a top-level route.
                if (routes.any { route ->
                        val destination = payload1 as D_2?
                        destination != null && F1.f_2.b(destination).any { (it as D_2).A == route.route }
                    }
                ) {
                    // The non-null cast holds because the any check above can be true only for a
                    // non-null destination.
                    val destination = payload1 as D_2
                    // The bar content is m_2, built from the destination and the K_2 in payload2.
                    y2_2.a(
                        null, 0L, 0L, 0.0f, null,
                        t0.f_2.b(-1875357339, m_2(destination, payload2 as K_2, 0), composer), composer, 196608
                    )
                }
                return Unit
            }

            // Slot 1, created by the secondary constructor. Runs AppNavHost.content with the K_2
            // in payload2 and a modifier derived from the g0_2 in payload1.
            1 -> {
                val composer = composerArg as n_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as q_2
                    if (composerImpl.C()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                val paddedModifier = androidx.compose.foundation.layout.b_2.g(modifier, payload1 as g0_2)
                AppNavHost.content(0, payload2 as K_2, composer, paddedModifier)
                return Unit
            }

            // Slot 2. Lists repair reports from the state in payload1. An empty list shows a hint.
            // Otherwise each report gets a card with a header, a shortened fault description and
            // two text buttons wired to the view model in payload2.
            2 -> {
                val composer = composerArg as n_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as q_2
                    if (composerImpl.C()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                val state = payload1 as b0_2<*>
                if ((state.value as ReportListState).reports.isEmpty()) {
                    val composerImpl = composer as q_2
                    composerImpl.U(979308276)
                    val bodyStyle = (composerImpl.l(f4_2.a) as e4_2).k
                    // The empty-list hint tells the user to tap "Neuer Bericht" to document the
                    // first job.
                    y3_2.b(
                        "Es wurden noch keine Reparaturberichte angelegt. Tippe auf \"Neuer Bericht\", um den ersten Einsatz zu dokumentieren.",
                        null, (composerImpl.l(s0_2.a) as q0_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, bodyStyle, composerImpl, 6, 0, 65530
                    )
                    composerImpl.q(false)
                } else {
                    val composerImpl = composer as q_2
                    composerImpl.U(979762333)
                    // The whole list is emitted inside this one group and closed by the q(false)
                    // after the loop, whatever the number of reports.
                    for (report in (state.value as ReportListState).reports) {
                        // Each report is matched to its order by orderId in a linear search. A
                        // report whose order is not in orders gets null, and its header then shows
                        // the raw orderId.
                        val order = (state.value as ReportListState).orders.firstOrNull { it.uuid == report.orderId }
                        val customerNames = (state.value as ReportListState).customerNames
                        val customerId = order?.customerId
                        // A customer name is looked up only when both the order and its customerId
                        // exist. A missing map key, or no order, gives an empty string, which the
                        // subtitle later drops.
                        var customerName: String? = if (order != null && customerId != null) {
                            customerNames[customerId]
                        } else {
                            null
                        }
                        if (customerName == null) {
                            customerName = ""
                        }
                        // The card nests nodes: an item column holding a header row, and inside
                        // that row a text column. Two q(true) calls close the text column and the
                        // header row. After the fault text comes an action row, and the final two
                        // q(true) calls close that row and the item column.
                        val itemModifier = androidx.compose.foundation.layout.b_2.j(
                            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 0.0f, 6f, 1
                        )
                        val start = x0.b_2.G
                        val columnPolicy = v_2.a(Y.h(4f), start, composerImpl, 6)
                        val columnHash = composerImpl.Q_3
                        val columnLocals = composerImpl.n()
                        val columnModifier = x0.a_2.d(composerImpl, itemModifier)
                        val factory = androidx.compose.ui.node.j_2.b
                        composerImpl.Y()
                        if (composerImpl.P) {
                            composerImpl.m(factory)
                        } else {
                            composerImpl.h0()
                        }
                        val setMeasurePolicy = androidx.compose.ui.node.j_2.f
                        androidx.compose.runtime.d_2.U(composerImpl, columnPolicy, setMeasurePolicy)
                        val setLocals = androidx.compose.ui.node.j_2.e
                        androidx.compose.runtime.d_2.U(composerImpl, columnLocals, setLocals)
                        val setHash = androidx.compose.ui.node.j_2.g
                        if (composerImpl.P || composerImpl.L() != columnHash) {
                            L5.f_2.r(columnHash, composerImpl, columnHash, setHash)
                        }
                        val setModifier = androidx.compose.ui.node.j_2.d
                        androidx.compose.runtime.d_2.U(composerImpl, columnModifier, setModifier)
                        val headerModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                        val headerPolicy = A.d_2.g(8f, x0.b_2.E, composerImpl, 54)
                        val headerHash = composerImpl.Q_3
                        val headerLocals = composerImpl.n()
                        val headerMaterialized = x0.a_2.d(composerImpl, headerModifier)
                        composerImpl.Y()
                        if (composerImpl.P) {
                            composerImpl.m(factory)
                        } else {
                            composerImpl.h0()
                        }
                        androidx.compose.runtime.d_2.U(composerImpl, headerPolicy, setMeasurePolicy)
                        androidx.compose.runtime.d_2.U(composerImpl, headerLocals, setLocals)
                        if (composerImpl.P || composerImpl.L() != headerHash) {
                            L5.f_2.r(headerHash, composerImpl, headerHash, setHash)
                        }
                        androidx.compose.runtime.d_2.U(composerImpl, headerMaterialized, setModifier)
                        val reportIcon = d8_2.a()
                        val colors = s0_2.a
                        Y1_2.a(reportIcon, null, null, (composerImpl.l(colors) as q0_2).a, composerImpl, 48, 4)
                        val textModifier = rowScope.b(modifier, 1.0f, true)
                        val textPolicy = v_2.a(Y.k_2.c, start, composerImpl, 0)
                        val textHash = composerImpl.Q_3
                        val textLocals = composerImpl.n()
                        val textMaterialized = x0.a_2.d(composerImpl, textModifier)
                        composerImpl.Y()
                        if (composerImpl.P) {
                            composerImpl.m(factory)
                        } else {
                            composerImpl.h0()
                        }
                        androidx.compose.runtime.d_2.U(composerImpl, textPolicy, setMeasurePolicy)
                        androidx.compose.runtime.d_2.U(composerImpl, textLocals, setLocals)
                        if (composerImpl.P || composerImpl.L() != textHash) {
                            L5.f_2.r(textHash, composerImpl, textHash, setHash)
                        }
                        androidx.compose.runtime.d_2.U(composerImpl, textMaterialized, setModifier)
                        // Falls back to report.orderId when no order was found, so the title is
                        // never missing.
                        val orderNumber = order?.orderNumber ?: report.orderId
                        val typography = f4_2.a
                        val titleStyle = (composerImpl.l(typography) as e4_2).j
                        y3_2.b(
                            orderNumber, null, 0L, 0L, null, f1.k_2.p, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            titleStyle, composerImpl, 196608, 0, 65502
                        )
                        // The subtitle joins the non-blank parts with " - ", and the formatted
                        // createdAt comes last. Customer "Nord", a blank title and city "Ulm" give
                        // "Nord - Ulm - " followed by the date.
                        val customerPart = if (!customerName.isBlank()) customerName else null
                        val orderTitle = order?.title
                        val title = if (orderTitle == null || orderTitle.isBlank()) null else orderTitle
                        val orderCity = order?.city
                        val city = if (orderCity == null || orderCity.isBlank()) null else orderCity
                        val subtitle = listOfNotNull(
                            customerPart, title, city, Formats.formatEpochDate(report.createdAt)
                        ).joinToString(" - ")
                        val subtitleStyle = (composerImpl.l(typography) as e4_2).l
                        y3_2.b(
                            subtitle, null, (composerImpl.l(colors) as q0_2).s, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, subtitleStyle, composerImpl, 0, 0, 65530
                        )
                        composerImpl.q(true)
                        composerImpl.q(true)
                        var faultDescription = report.faultDescription
                        // Descriptions over 90 characters are cut to 90, trailing whitespace is
                        // trimmed and "…" is appended, so a 120-character text shows at most 91
                        // characters. Text of exactly 90 characters is shown unchanged.
                        if (faultDescription.length > 90) {
                            faultDescription = faultDescription.take(90).trimEnd() + "…"
                        }
                        val faultStyle = (composerImpl.l(typography) as e4_2).l
                        y3_2.b(
                            faultDescription, null, (composerImpl.l(colors) as q0_2).s, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, faultStyle, composerImpl, 0, 0, 65530
                        )
                        val actionsModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                        val actionsPolicy = l0_2.b(Y.k_2.b, x0.b_2.D, composerImpl, 6)
                        val actionsHash = composerImpl.Q_3
                        val actionsLocals = composerImpl.n()
                        val actionsMaterialized = x0.a_2.d(composerImpl, actionsModifier)
                        composerImpl.Y()
                        if (composerImpl.P) {
                            composerImpl.m(factory)
                        } else {
                            composerImpl.h0()
                        }
                        androidx.compose.runtime.d_2.U(composerImpl, actionsPolicy, setMeasurePolicy)
                        androidx.compose.runtime.d_2.U(composerImpl, actionsLocals, setLocals)
                        if (composerImpl.P || composerImpl.L() != actionsHash) {
                            L5.f_2.r(actionsHash, composerImpl, actionsHash, setHash)
                        }
                        androidx.compose.runtime.d_2.U(composerImpl, actionsMaterialized, setModifier)
                        composerImpl.U(-1969697930)
                        val viewModel = payload2 as ReportListViewModel
                        // Both button handlers are built from the report, so a check on the report
                        // as well as on viewModel decides whether to rebuild them. The numbers 0
                        // and 1 are the only difference between the two handlers.
                        val primaryChanged = composerImpl.i(viewModel) or composerImpl.g(report)
                        var primaryAction = composerImpl.L()
                        if (primaryChanged || primaryAction === empty) {
                            primaryAction = C4.i_2(viewModel, report, 0)
                            composerImpl.e0(primaryAction)
                        }
                        composerImpl.q(false)
                        // The two buttons differ only in their handler and in the content, s_2.b
                        // for the first and s_2.c for the second.
                        V2_2.g(
                            primaryAction as () -> Unit, null, false, null, null, null, null, null, null, s_2.b,
                            composerImpl, 805306368, 510
                        )
                        composerImpl.U(-1969692490)
                        val secondaryChanged = composerImpl.i(viewModel) or composerImpl.g(report)
                        var secondaryAction = composerImpl.L()
                        if (secondaryChanged || secondaryAction === empty) {
                            secondaryAction = C4.i_2(viewModel, report, 1)
                            composerImpl.e0(secondaryAction)
                        }
                        composerImpl.q(false)
                        V2_2.g(
                            secondaryAction as () -> Unit, null, false, null, null, null, null, null, null, s_2.c,
                            composerImpl, 805306368, 510
                        )
                        composerImpl.q(true)
                        composerImpl.q(true)
                    }
                    composerImpl.q(false)
                }
                return Unit
            }

            3 -> {
                val composer = composerArg as n_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as q_2
                    if (composerImpl.C()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                // Slot 3. One description field showing document.caption from the state in
                // payload2, with a C4.w handler on the view model in payload1. The payload order
                // is the reverse of slot 4.
                val description = ((payload2 as b0_2<*>).value as ReportEditorState).document.caption
                val composerImpl = composer as q_2
                composerImpl.U(1804650172)
                val viewModel = payload1 as ReportEditorViewModel
                val descriptionChanged = composerImpl.i(viewModel)
                var onDescriptionChange = composerImpl.L()
                if (descriptionChanged || onDescriptionChange === empty) {
                    onDescriptionChange = C4.w(viewModel, 1)
                    composerImpl.e0(onDescriptionChange)
                }
                composerImpl.q(false)
                FormFields.textField(
                    "Beschreibung", description, onDescriptionChange as (String) -> Unit, null,
                    "Zum Beispiel: Anschluss defekt, Kabel getauscht.", null, false, 0, false, 0, false, null,
                    composerImpl, 24582, 0, 4072
                )
                return Unit
            }

            4 -> {
                val composer = composerArg as n_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as q_2
                    if (composerImpl.C()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                // Slot 4. A caption field for the MediaAttachmentEntity in payload1, writing
                // through a Q_2 handler on the view model in payload2.
                val caption = (payload1 as MediaAttachmentEntity).caption
                val composerImpl = composer as q_2
                composerImpl.U(1466834254)
                val viewModel = payload2 as MediaViewModel
                val captionChanged = composerImpl.i(viewModel)
                var onCaptionChange = composerImpl.L()
                if (captionChanged || onCaptionChange === empty) {
                    onCaptionChange = Q_2(viewModel, 0)
                    composerImpl.e0(onCaptionChange)
                }
                composerImpl.q(false)
                // This field passes both a supporting text ("Was zeigt dieses Bild?") and a sample
                // value, where most fields pass only one.
                FormFields.textField(
                    "Beschriftung", caption, onCaptionChange as (String) -> Unit, null, "Was zeigt dieses Bild?",
                    "z. B. Heizung im Keller", false, 0, false, 0, false, null, composerImpl, 221190, 0, 4040
                )
                return Unit
            }

            5 -> {
                val composer = composerArg as n_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as q_2
                    if (composerImpl.C()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                // Slot 5. Document creation: a document-type dropdown, an order dropdown, a create
                // button and a hint. payload1 is the view model and payload2 the state holder.
                val typeLabels = DocumentType.entries.map { it.label }
                val state = payload2 as b0_2<*>
                val typeLabel = (state.value as DocumentCreateState).documentType.label
                val composerImpl = composer as q_2
                composerImpl.U(-1232402021)
                val viewModel = payload1 as DocumentCreateViewModel
                val typeChanged = composerImpl.i(viewModel)
                var onTypeSelected = composerImpl.L()
                if (typeChanged || onTypeSelected === empty) {
                    onTypeSelected = G4.c_2(viewModel, 1)
                    composerImpl.e0(onTypeSelected)
                }
                composerImpl.q(false)
                FormFields.dropdown(
                    "Belegart", typeLabels, typeLabel, onTypeSelected as (String) -> Unit, null,
                    "Der Reparaturbericht braucht den Bericht des gewählten Auftrags.", false, composerImpl, 196614, 80
                )
                val orderNumbers = (state.value as DocumentCreateState).orders.map { it.orderNumber }
                val selectedOrder = (state.value as DocumentCreateState).selectedOrder
                // The selected order's number is shown, or an empty string when no order is
                // selected yet.
                val orderNumber: String? = if (selectedOrder != null) {
                    selectedOrder.orderNumber
                } else {
                    null
                }
                val selectedNumber = orderNumber ?: ""
                composerImpl.U(-1232385195)
                // Also checks state, because the C4.j_2 handler is built from the state holder as
                // well as the view model.
                val orderChanged = composerImpl.g(state) or composerImpl.i(viewModel)
                var onOrderSelected = composerImpl.L()
                if (orderChanged || onOrderSelected === empty) {
                    onOrderSelected = C4.j_2(state, 2, viewModel)
                    composerImpl.e0(onOrderSelected)
                }
                composerImpl.q(false)
                FormFields.dropdown(
                    "Auftrag", orderNumbers, selectedNumber, onOrderSelected as (String) -> Unit, null,
                    "Der Auftrag, aus dem der Beleg erzeugt wird.", false, composerImpl, 196614, 80
                )
                // The create button is enabled only when an order is selected and isBusy is false.
                // A selected order while busy leaves it disabled, and no order leaves it disabled
                // whatever isBusy holds.
                val canCreate = (state.value as DocumentCreateState).selectedOrder != null &&
                    !(state.value as DocumentCreateState).isBusy
                val buttonModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                composerImpl.U(-1232375149)
                val createChanged = composerImpl.i(viewModel)
                var onCreate = composerImpl.L()
                if (createChanged || onCreate === empty) {
                    onCreate = G4.d_2(viewModel, 1)
                    composerImpl.e0(onCreate)
                }
                composerImpl.q(false)
                V2_2.b(
                    onCreate as () -> Unit, buttonModifier, canCreate, null, null, null, null, null, null,
                    t0.f_2.b(1078092492, z_2(state, 4), composerImpl), composerImpl, 805306416, 504
                )
                val hintStyle = (composerImpl.l(f4_2.a) as e4_2).l
                y3_2.b(
                    "Ist die gewählte Belegart für diesen Auftrag noch nicht verfügbar, wird automatisch ein Auftragschein erzeugt. Die Rückmeldung oben nennt die Abweichung.",
                    null, (composerImpl.l(s0_2.a) as q0_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, hintStyle, composerImpl, 6, 0, 65530
                )
                return Unit
            }

            // Slot 6. Admin PIN setup: a PIN field, a confirmation field, a row with a save button
            // and, when a PIN exists, a remove button, followed by an explanatory text.
            6 -> {
                val composer = composerArg as n_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as q_2
                    if (composerImpl.C()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                val state = payload2 as b0_2<*>
                val pinInput = (state.value as AdminPinState).pin
                val composerImpl = composer as q_2
                composerImpl.U(-1890619368)
                val viewModel = payload1 as AdminPinViewModel
                val pinChanged = composerImpl.i(viewModel)
                var onPinInput = composerImpl.L()
                if (pinChanged || onPinInput === empty) {
                    // The PIN and confirmation setters are references to setAdminPinInput and
                    // setAdminPinConfirmation, built through I4.l_2 with their descriptors. They
                    // differ only in the name and the last argument.
                    onPinInput = I4.l_2(
                        1, viewModel, AdminPinViewModel::class.java, "setAdminPinInput",
                        "setAdminPinInput(Ljava/lang/String;)V", 0, 0
                    )
                    composerImpl.e0(onPinInput)
                }
                val pinInputSetter = onPinInput as C5.g_2
                composerImpl.q(false)
                FormFields.textField(
                    "Neue Admin-PIN", pinInput, pinInputSetter as (String) -> Unit, null, "Mindestens 4 Ziffern.", null,
                    false, 0, false, 8, false, null, composerImpl, 805306374, 0, 3560
                )
                val pinConfirmation = (state.value as AdminPinState).pinConfirmation
                composerImpl.U(-1890607073)
                val confirmationChanged = composerImpl.i(viewModel)
                var onPinConfirmation = composerImpl.L()
                if (confirmationChanged || onPinConfirmation === empty) {
                    onPinConfirmation = I4.l_2(
                        1, viewModel, AdminPinViewModel::class.java, "setAdminPinConfirmation",
                        "setAdminPinConfirmation(Ljava/lang/String;)V", 0, 1
                    )
                    composerImpl.e0(onPinConfirmation)
                }
                val pinConfirmationSetter = onPinConfirmation as C5.g_2
                composerImpl.q(false)
                FormFields.textField(
                    "PIN wiederholen", pinConfirmation, pinConfirmationSetter as (String) -> Unit, null,
                    "Zur Sicherheit die gleiche PIN noch einmal eingeben.", null, false, 0, false, 8, false, null,
                    composerImpl, 805330950, 0, 3560
                )
                val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                // The button row is a node set up in the same order as the other nodes. It is
                // closed by the q(true) after the hasPin group.
                val rowPolicy = l0_2.b(Y.h(8f), x0.b_2.D, composerImpl, 6)
                val hash = composerImpl.Q_3
                val localMap = composerImpl.n()
                val materialized = x0.a_2.d(composerImpl, rowModifier)
                val factory = androidx.compose.ui.node.j_2.b
                composerImpl.Y()
                if (composerImpl.P) {
                    composerImpl.m(factory)
                } else {
                    composerImpl.h0()
                }
                androidx.compose.runtime.d_2.U(composerImpl, rowPolicy, androidx.compose.ui.node.j_2.f)
                androidx.compose.runtime.d_2.U(composerImpl, localMap, androidx.compose.ui.node.j_2.e)
                val setHash = androidx.compose.ui.node.j_2.g
                if (composerImpl.P || composerImpl.L() != hash) {
                    L5.f_2.r(hash, composerImpl, hash, setHash)
                }
                androidx.compose.runtime.d_2.U(composerImpl, materialized, androidx.compose.ui.node.j_2.d)
                composerImpl.U(-2064067593)
                val saveChanged = composerImpl.i(viewModel)
                var onSave = composerImpl.L()
                if (saveChanged || onSave === empty) {
                    onSave = I4.e_2(viewModel, 2)
                    composerImpl.e0(onSave)
                }
                composerImpl.q(false)
                V2_2.b(
                    onSave as () -> Unit, rowScope.b(modifier, 1.0f, true), false, null, null, null, null, null, null,
                    I4.c_2.a, composerImpl, 805306368, 508
                )
                composerImpl.U(-2064061753)
                // The hasPin group opens before the check and is closed by the q(false) below,
                // whether or not the remove button is emitted.
                if ((state.value as AdminPinState).hasPin) {
                    composerImpl.U(-2064058758)
                    val removeChanged = composerImpl.i(viewModel)
                    var onRemove = composerImpl.L()
                    if (removeChanged || onRemove === empty) {
                        // Built like the save handler on the same view model, with 3 instead of 2.
                        onRemove = I4.e_2(viewModel, 3)
                        composerImpl.e0(onRemove)
                    }
                    composerImpl.q(false)
                    V2_2.f(
                        onRemove as () -> Unit, rowScope.b(modifier, 1.0f, true), false, null, null, null, null, null,
                        null, I4.c_2.b, composerImpl, 805306368, 508
                    )
                }
                composerImpl.q(false)
                // q(true) closes the button row, so the explanatory text below sits outside the
                // row.
                composerImpl.q(true)
                val hintStyle = (composerImpl.l(f4_2.a) as e4_2).l
                y3_2.b(
                    "Die PIN wird nicht im Klartext gespeichert, sondern nur als PBKDF2-Hash. Der Hash wandert mit der Konfigurationsdatei zum Mitarbeiter-Gerät - dort gelten dieselben gesperrten Bereiche. Ohne PIN ist nichts gesperrt: So kann sich niemand versehentlich aussperren.",
                    null, (composerImpl.l(s0_2.a) as q0_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, hintStyle, composerImpl, 6, 0, 65530
                )
                return Unit
            }

            // Slot 7. Form template editor: name, description and an active switch for the
            // FormDefinitionEntity in payload1. Each field writes through a method reference on
            // the FormEditorViewModel in payload2.
            7 -> {
                val composer = composerArg as n_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as q_2
                    if (composerImpl.C()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                val form = payload1 as FormDefinitionEntity
                val name = form.name
                val composerImpl = composer as q_2
                composerImpl.U(734529919)
                val viewModel = payload2 as FormEditorViewModel
                val nameChanged = composerImpl.i(viewModel)
                var onNameChange = composerImpl.L()
                if (nameChanged || onNameChange === empty) {
                    onNameChange = I4.l_2(
                        1, viewModel, FormEditorViewModel::class.java, "setName", "setName(Ljava/lang/String;)V", 0, 2
                    )
                    composerImpl.e0(onNameChange)
                }
                val nameSetter = onNameChange as C5.g_2
                composerImpl.q(false)
                FormFields.textField(
                    "Name der Vorlage", name, nameSetter as (String) -> Unit, null,
                    "Zum Beispiel \"Heizungswartung Checkliste\".", null, false, 0, false, 0, false, null, composerImpl,
                    24582, 0, 4072
                )
                val description = form.description
                composerImpl.U(734538694)
                val descriptionChanged = composerImpl.i(viewModel)
                var onDescriptionChange = composerImpl.L()
                if (descriptionChanged || onDescriptionChange === empty) {
                    onDescriptionChange = I4.l_2(
                        1, viewModel, FormEditorViewModel::class.java, "setDescription",
                        "setDescription(Ljava/lang/String;)V", 0, 3
                    )
                    composerImpl.e0(onDescriptionChange)
                }
                val descriptionSetter = onDescriptionChange as C5.g_2
                composerImpl.q(false)
                FormFields.textField(
                    "Beschreibung", description, descriptionSetter as (String) -> Unit, null,
                    "Wofür wird das Formular benutzt?", null, false, 2, false, 0, false, null, composerImpl, 14180358, 0,
                    3880
                )
                val active = form.isActive
                composerImpl.U(734552481)
                val activeChanged = composerImpl.i(viewModel)
                var onActiveChange = composerImpl.L()
                if (activeChanged || onActiveChange === empty) {
                    // isActive is a Boolean, so it uses switchField with a setter of descriptor
                    // (Z)V. Its supporting text says inactive templates do not appear in the
                    // selection.
                    onActiveChange = I4.l_2(
                        1, viewModel, FormEditorViewModel::class.java, "setActive", "setActive(Z)V", 0, 4
                    )
                    composerImpl.e0(onActiveChange)
                }
                val activeSetter = onActiveChange as C5.g_2
                composerImpl.q(false)
                FormFields.switchField(
                    "Vorlage ist aktiv", active, activeSetter as (Boolean) -> Unit, null,
                    "Inaktive Vorlagen tauchen nicht in der Auswahl auf.", false, composerImpl, 24582, 40
                )
                return Unit
            }

            // Slots 8 and 10 to 16 return what their private method returns. Those methods repeat
            // the same skip check themselves.
            8 -> return numberRangeContent(composerArg, changedArg)

            // Slot 9. Summarises a configuration import from the ImportResult in payload2 as one
            // text block, followed by a done button on the view model in payload1.
            9 -> {
                val composer = composerArg as n_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as q_2
                    if (composerImpl.C()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                // Adds one line for each imported part. Boolean flags add fixed lines, and each
                // count adds a line only when it is above zero. With articleCount 12 and formCount
                // 0 the text gets "12 Artikel übernommen." and no form line.
                val summary = StringBuilder()
                val result = payload2 as ImportResult
                if (result.company) {
                    summary.append("Firmendaten übernommen.\n")
                }
                if (result.smtp) {
                    summary.append("E-Mail-Konfiguration übernommen.\n")
                }
                val articleCount = result.articleCount
                if (articleCount > 0) {
                    summary.append("$articleCount Artikel übernommen.")
                    summary.append('\n')
                }
                val formTemplateCount = result.formCount
                if (formTemplateCount > 0) {
                    summary.append("$formTemplateCount Formularvorlagen übernommen.")
                    summary.append('\n')
                }
                val legalTextCount = result.legalDocumentCount
                if (legalTextCount > 0) {
                    summary.append("$legalTextCount Rechtstexte übernommen.")
                    summary.append('\n')
                }
                val numberRangeCount = result.numberRangeCount
                if (numberRangeCount > 0) {
                    summary.append("$numberRangeCount Nummernkreise übernommen.")
                    summary.append('\n')
                }
                // The user line appears only for a non-blank userName. The name is quoted inside
                // the line.
                val createdUserName = result.userName
                if (!createdUserName.isBlank()) {
                    summary.append("Benutzer \"$createdUserName\" angelegt.")
                    summary.append('\n')
                }
                if (result.hasSyncToken) {
                    summary.append("Sicherheits-Token für den Master übernommen.\n")
                }
                // orEmpty turns a null masterHost into an empty string, so null and blank hosts
                // both skip the address line.
                val masterAddress = result.masterHost.orEmpty()
                if (!masterAddress.isBlank()) {
                    summary.append("Master-Adresse \"$masterAddress\" übernommen.")
                    summary.append('\n')
                }
                // The closing note is always appended last, without a trailing newline. An import
                // with nothing to report shows only this note, which says number ranges start at 0
                // on this device.
                val text = summary.append(
                    "Hinweis: Die Nummernkreise beginnen auf diesem Gerät bei 0. Das ist eine bewusste Grenze dieser Ausbaustufe."
                ).toString()
                val composerImpl = composer as q_2
                y3_2.b(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.l(f4_2.a) as e4_2).k, composer, 0, 0, 65534
                )
                composerImpl.U(1219229329)
                val viewModel = payload1 as ImportViewModel
                val doneChanged = composerImpl.i(viewModel)
                var onDone = composerImpl.L()
                if (doneChanged || onDone === empty) {
                    // The done handler is built from the view model and 0, and only the view model
                    // is checked.
                    onDone = P4.d_2(viewModel, 0)
                    composerImpl.e0(onDone)
                }
                composerImpl.q(false)
                V2_2.g(
                    onDone as () -> Unit, null, false, null, null, null, null, null, null, P4.c_2.c, composerImpl,
                    805306368, 510
                )
                return Unit
            }

            10 -> return smtpSenderContent(composerArg, changedArg)
            11 -> return logoContent(composerArg, changedArg)
            12 -> return dialogContent(composerArg, changedArg)
            13 -> return reportFilterContent(composerArg, changedArg)
            14 -> return smtpSettingsContent(composerArg, changedArg)
            15 -> return blockedAreaContent(composerArg, changedArg)
            16 -> return orderDialogContent(composerArg, changedArg)

            else -> {
                // Any other slot. A full-width text field bound to the String held in payload2,
                // and a full-width button that passes the text to the (String) -> Unit in
                // payload1.
                val composer = composerArg as n_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as q_2
                    if (composerImpl.C()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                val input = payload2 as b0_2<*>
                val value = input.value as String
                val fieldModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val composerImpl = composer as q_2
                composerImpl.U(-968355)
                // Unlike the other handlers, this one has no change check. It is rebuilt only when
                // L() returns the empty marker.
                var onValueChange = composerImpl.L()
                if (onValueChange === empty) {
                    onValueChange = A_2(input, 4)
                    composerImpl.e0(onValueChange)
                }
                composerImpl.q(false)
                J2_2.b(
                    value, onValueChange as (String) -> Unit, fieldModifier, false, false, null, H_2.e, null, null,
                    null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composerImpl,
                    1573296, 12582912, 0, 8257464
                )
                // The button is enabled only for non-blank text, so "   " leaves it disabled just
                // like an empty field.
                val hasText = !(input.value as String).isBlank()
                val buttonModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                composerImpl.U(-960646)
                val onSubmit = payload1 as (String) -> Unit
                // Rebuilt when the check on onSubmit fires, because K4.p is built from onSubmit
                // and the input holder together.
                val submitChanged = composerImpl.g(onSubmit)
                var onConfirm = composerImpl.L()
                if (submitChanged || onConfirm === empty) {
                    onConfirm = K4.p(onSubmit, input, 2)
                    composerImpl.e0(onConfirm)
                }
                composerImpl.q(false)
                V2_2.b(
                    onConfirm as () -> Unit, buttonModifier, hasText, null, null, null, null, null, null, H_2.f,
                    composerImpl, 805306416, 504
                )
                return Unit
            }
        }
    }
}
