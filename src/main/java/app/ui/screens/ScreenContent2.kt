/*
 * Composable bodies for three screens, stored as a function of (Composer, changed-flags), with
 * kind choosing the screen. Kind 0 shows the repair-report list and, when a report is selected,
 * its editor and media cards. Kind 1 builds a vertical layout node by hand with the period header
 * and the time-tracking cards. Kind 2 shows a confirm Button. Each secondary constructor sets the
 * kind and places its arguments into the generic slots, and each branch casts those slots back.
 * All branches skip their content when the composer allows it. They remember callbacks per group
 * so the same instance is reused until its inputs change.
 */
package app.ui.screens

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.material3.Button
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.auth.AreaType
import app.auth.SessionViewModel
import app.format.Formats
import app.repair.RepairReportDraftViewModel
import app.repair.BerichtUiState as ReportUiState
import app.scope.ScopeHolder
import app.timesheet.TimeTrackingUiState
import app.timesheet.TimesheetViewModel
import app.ui.components.ComponentContents
import app.ui.components.SectionCard
import app.compose.ComposeNodeUpdater as NodeUpdates
import app.ui.forms.ContentLambda
import app.ui.forms.FormContent
import app.ui.forms.ScreenContent
import app.ui.lists.EntryListContent
import app.ui.timer.PeriodHeader
import de.norvoto.pro.core.database.entity.RepairReportEntity
import app.timetracking.TimePeriod
import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction1

/**
 * The generic slots are filled per kind by the secondary constructors. A branch reading slots
 * meant for another kind fails at a cast.
 */
class ScreenContent2 private constructor(
    private val kind: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val quaternary: Any?,
    private val primaryState: MutableState<*>,
    private val secondaryState: MutableState<*>,
    private val tertiaryState: MutableState<*>
) :
    Function2<Any?, Any?, Any?> {

    /**
     * Kind 2 slots: primary holds the scope holder, secondary the session view model, tertiary the
     * area type, and quaternary the onDone callback.
     */
    constructor(
        scopeHolder: ScopeHolder,
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
        tertiaryState: MutableState<*>,
        areaType: AreaType,
        sessionViewModel: SessionViewModel,
        onDone: () -> Unit
    ) : this(2, scopeHolder, sessionViewModel, areaType, onDone, primaryState, secondaryState, tertiaryState)

    /**
     * Kind 0 slots: primary holds the report being edited, or null when none is open. Secondary
     * holds the draft view model, tertiary the activity launcher, and quaternary the callback
     * passed to the media card.
     */
    constructor(
        repairReportEntity: RepairReportEntity?,
        primaryState: MutableState<*>,
        repairReportDraftViewModel: RepairReportDraftViewModel,
        launcher: ActivityResultLauncher<*>,
        callback: Function1<*, *>,
        secondaryState: MutableState<*>,
        tertiaryState: MutableState<*>
    ) : this(
        0,
        repairReportEntity,
        repairReportDraftViewModel,
        launcher,
        callback,
        primaryState,
        secondaryState,
        tertiaryState
    )

    /**
     * Kind 1 needs four states but the class has only three state fields. The fourth state is
     * therefore kept in the quaternary slot and cast back in invokeForTimeTracking.
     */
    constructor(
        timesheetViewModel: TimesheetViewModel,
        secondary: () -> Any?,
        tertiary: () -> Any?,
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
        tertiaryState: MutableState<*>,
        quaternaryState: MutableState<*>
    ) : this(1, timesheetViewModel, secondary, tertiary, quaternaryState, primaryState, secondaryState, tertiaryState)

    @Suppress("UNCHECKED_CAST")
    private fun invokeForTimeTracking(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        // Nothing changed and the composer may skip: jump over this group.
        if (((p2 as Number).toInt() and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return Unit
            }
        }
        val stateVar = this.primaryState
        // The layout node stacks its children with 12 dp between them, aligned to the start edge.
        val measurePolicy = columnMeasurePolicy(Arrangement.spacedBy(12.dp), Alignment.Start, composer, 6)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val modifier = composer.materializeModifier(Modifier)
        val factory = ComposeUiNode.Constructor
        composer.startReusableNode()
        // A node is created only the first time this spot is composed. Later passes reuse the
        // existing node, so its children keep their state.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The composite key hash is written on insertion or when the remembered hash differs. This
        // avoids updating the node on every pass.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            NodeUpdates.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
        // Every value shown in the header is read from the current TimeTrackingUiState on this
        // pass, so the header follows every state change.
        val period = (stateVar.value as TimeTrackingUiState).period
        val periodLabel = (stateVar.value as TimeTrackingUiState).periodTitle
        val totalText = Formats.formatDuration((stateVar.value as TimeTrackingUiState).periodSeconds)
        val billableText = Formats.formatDuration(
            (stateVar.value as TimeTrackingUiState).periodBillableSeconds
        )
        val hasEntries = !(stateVar.value as TimeTrackingUiState).entries.isEmpty()
        val viewModel = this.primary as TimesheetViewModel

        // Each view-model method reference gets its own replace group. It is rebuilt only when
        // changedInstance sees a different view model, so PeriodHeader keeps receiving the same
        // function objects between recompositions.
        composer.startReplaceGroup(1545922580)
        val selectPeriodChanged = composer.changedInstance(viewModel)
        var selectPeriod = composer.rememberedValue()
        if (selectPeriodChanged || selectPeriod === Composer.Empty) {
            selectPeriod = viewModel::selectPeriod
            composer.updateRememberedValue(selectPeriod)
        }
        composer.endReplaceGroup()
        val onSelectPeriod = selectPeriod as KFunction1<TimePeriod, Unit>

        composer.startReplaceGroup(1545924442)
        val previousChanged = composer.changedInstance(viewModel)
        var previous = composer.rememberedValue()
        if (previousChanged || previous === Composer.Empty) {
            previous = viewModel::goToPreviousPeriod
            composer.updateRememberedValue(previous)
        }
        composer.endReplaceGroup()
        val onPrevious = previous as KFunction0<Unit>

        composer.startReplaceGroup(1545926358)
        val nextChanged = composer.changedInstance(viewModel)
        var next = composer.rememberedValue()
        if (nextChanged || next === Composer.Empty) {
            next = viewModel::goToNextPeriod
            composer.updateRememberedValue(next)
        }
        composer.endReplaceGroup()
        val onNext = next as KFunction0<Unit>

        composer.startReplaceGroup(1545928177)
        val todayChanged = composer.changedInstance(viewModel)
        var today = composer.rememberedValue()
        if (todayChanged || today === Composer.Empty) {
            today = viewModel::goToToday
            composer.updateRememberedValue(today)
        }
        composer.endReplaceGroup()
        val onToday = today as KFunction0<Unit>

        PeriodHeader(
            period,
            periodLabel,
            totalText,
            billableText,
            hasEntries,
            onSelectPeriod,
            onPrevious,
            onNext,
            onToday,
            this.secondary as () -> Unit,
            this.tertiary as () -> Unit,
            composer,
            0,
            0
        )
        val secondStateVar = this.secondaryState
        SectionCard(
            "Timer",
            null,
            "Kategorie w\u00E4hlen und starten",
            null,
            rememberComposableLambda(-1514991477, true, ScreenContent(viewModel, secondStateVar, stateVar, 11), composer),
            composer,
            24966,
            10
        )
        val thirdStateVar = this.tertiaryState
        val fourthStateVar = this.quaternary as MutableState<*>
        // The manual-entry form shares the second state with the timer card above, and also uses
        // the third and fourth states.
        SectionCard(
            "Zeit von Hand erfassen",
            null,
            null,
            null,
            rememberComposableLambda(
                2047436532,
                true,
                FormContent(viewModel, thirdStateVar, fourthStateVar, secondStateVar, 8),
                composer
            ),
            composer,
            24582,
            14
        )
        // Each optional card has its own replace group. Showing or hiding one card does not shift
        // the slots of the cards after it.
        composer.startReplaceGroup(1546081641)
        // The per-category card appears only when the period has at least one category total. The
        // daily card below follows the same rule for dailySummaries.
        if (!(stateVar.value as TimeTrackingUiState).secondsByCategory.isEmpty()) {
            SectionCard(
                "Nach Kategorie im Zeitraum",
                null,
                null,
                null,
                rememberComposableLambda(1605066832, true, StateContent(stateVar, 15), composer),
                composer,
                24582,
                14
            )
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(1546119871)
        if (!(stateVar.value as TimeTrackingUiState).dailySummaries.isEmpty()) {
            SectionCard(
                "Tages\u00FCbersicht im Zeitraum",
                null,
                null,
                null,
                rememberComposableLambda(-1758668423, true, StateContent(stateVar, 16), composer),
                composer,
                24582,
                14
            )
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(1546138722)
        // The message card appears only when the message has a non-blank character.
        if (!(stateVar.value as TimeTrackingUiState).message.isBlank()) {
            SectionCard(
                null,
                null,
                null,
                null,
                rememberComposableLambda(1568337944, true, StateContent(stateVar, 17), composer),
                composer,
                24576,
                15
            )
        }
        composer.endReplaceGroup()
        // This closes the node opened at startReusableNode. Every card above is a child of that
        // node.
        composer.endNode()
        return Unit
    }

    /**
     * The report list card is always shown, and its subtitle counts the reports on the device. The
     * editor and media cards appear only when a report entity was passed in.
     */
    private fun invokeForRepairReports(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        // The skip check is the same as in invokeForTimeTracking. A skipped call leaves the cards
        // from the last composition in place.
        if (((p2 as Number).toInt() and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return Unit
            }
        }
        val stateVar = this.primaryState
        val viewModel = this.secondary as RepairReportDraftViewModel
        SectionCard(
            "Reparaturberichte",
            null,
            "${(stateVar.value as ReportUiState).reports.size} Berichte auf diesem Ger\u00E4t",
            rememberComposableLambda(1329070925, true, ContentLambda(viewModel, 1), composer),
            rememberComposableLambda(-1455874546, true, EntryListContent(stateVar, 2, viewModel), composer),
            composer,
            27654,
            2
        )
        val entity = this.primary as RepairReportEntity?
        if (entity != null) {
            // isNew decides whether the title is the new-report heading or the edit-report
            // heading.
            val title = if ((stateVar.value as ReportUiState).isNew) "Neuer Reparaturbericht" else "Reparaturbericht bearbeiten"
            val order = (stateVar.value as ReportUiState).order
            val customers = (stateVar.value as ReportUiState).customers
            var subtitle = "Auftrag w\u00E4hlen"
            if (order != null) {
                val customerId = order.customerId
                // The customer name is an empty string when the order has no customerId or when
                // that id is missing from the customers map.
                var customerName: String? = if (customerId != null) customers[customerId]?.name else null
                if (customerName == null) {
                    customerName = ""
                }
                val orderNumber = order.orderNumber
                val orderPart = if (orderNumber.isBlank()) null else orderNumber
                val customerPart = if (customerName.isBlank()) null else customerName
                val city = order.city
                // Blank parts are dropped before joining. For example, order number "A-17", no
                // customer and city "Köln" give "A-17 - Köln". If all three parts are blank, the
                // default prompt to choose an order stays.
                val joined = listOfNotNull(orderPart, customerPart, if (!city.isBlank()) city else null)
                    .joinToString(" - ")
                if (!joined.isBlank()) {
                    subtitle = joined
                }
            }
            SectionCard(
                title,
                null,
                subtitle,
                null,
                rememberComposableLambda(160869203, true, ScreenContent(stateVar, viewModel, entity, 1), composer),
                composer,
                24576,
                10
            )
            // With no media the subtitle states that there are no recordings. Otherwise it states
            // the count, for example "3 Aufnahmen in diesem Bericht".
            val mediaSubtitle = if ((stateVar.value as ReportUiState).media.isEmpty()) {
                "Keine Aufnahmen zu diesem Bericht"
            } else {
                "${(stateVar.value as ReportUiState).media.size} Aufnahmen in diesem Bericht"
            }
            val secondStateVar = this.secondaryState
            val thirdStateVar = this.tertiaryState
            val launcher = this.tertiary as ActivityResultLauncher<*>
            val callback = this.quaternary as Function1<*, *>
            // The media card gets the launcher, the callback and both remaining states, so media
            // capture and display are handled inside that card's content.
            SectionCard(
                "Fotos und Videos",
                null,
                mediaSubtitle,
                null,
                rememberComposableLambda(
                    -414786052,
                    true,
                    ScreenContent2Lambda(launcher, viewModel, stateVar, callback, secondStateVar, thirdStateVar),
                    composer
                ),
                composer,
                24582,
                10
            )
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.kind) {
            // Kinds 0 and 1 have their own methods. Every other kind value, not only 2, falls
            // through to the confirm button.
            0 -> this.invokeForRepairReports(p1, p2)
            1 -> this.invokeForTimeTracking(p1, p2)
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                composer.startReplaceGroup(1966949673)
                val scopeHolder = this.primary as ScopeHolder
                val sessionViewModel = this.secondary as SessionViewModel
                // The four checks are joined with a non-short-circuit or, so every comparison runs
                // on every composition. The ConfirmAction is rebuilt when any one of its inputs
                // changes.
                val invalid = composer.changedInstance(scopeHolder) or
                    composer.changedInstance(sessionViewModel) or
                    composer.changed(this.tertiary as AreaType) or
                    composer.changed(this.quaternary as () -> Unit)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = ConfirmAction(
                        scopeHolder,
                        this.primaryState,
                        this.secondaryState,
                        this.tertiaryState,
                        this.tertiary as AreaType,
                        sessionViewModel,
                        this.quaternary as () -> Unit
                    )
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                Button(
                    onClick as () -> Unit,
                    null,
                    !(this.tertiaryState.value as Boolean) && (this.primaryState.value as String).length > 0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ComponentContents.buttonContent,
                    composer,
                    805306368,
                    506
                )
                Unit
            }
        }
    }
}
