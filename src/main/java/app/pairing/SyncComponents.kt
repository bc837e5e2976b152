/*
 * Builds three list entries, each from one record: a sync client (SyncClientEntity), a sync
 * conflict (SyncConflictEntity) and a sync log entry (SyncLogEntity). Each function follows the
 * same path. It folds per-argument flags into `changed`, then either emits its nested nodes or
 * calls composer.P(). Finally it hands the same arguments to the object returned by composer.u().
 * Every node is opened with composer.Y(), then composer.m or composer.h0 depending on composer.P,
 * then four d_2.U calls, then its children, and is closed with composer.q(true). Every colour or
 * callback choice sits between composer.U(key) and composer.q(false), so openings and closings
 * must stay balanced when branches are edited.
 */
@file:JvmName("SyncComponents")

package app.pairing

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.material3.V2_2
import androidx.compose.material3.Y1_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2
import app.issues.ContentWrapper
import app.fonts.FontWeights
import app.format.Formats
import app.forms2.FormComposableLambda
import app.icons.ActiveIcon
import app.icons.FailedIcon
import app.icons.RevokedIcon
import app.icons.SuccessIcon
import app.labels.FormLabels
import app.layout.Arrangements
import app.layout.ComposeNodeFactory
import app.layout.RowPolicyFactory
import app.layout.RowScopeHolder
import app.layout.SpacedArrangement
import app.modifiers.Alignments
import app.modifiers.LayoutModifiers
import app.modifiers.ModifierHelpers
import app.nodes.CompositeKeyHashes
import app.symbols.ScheduleIcons
import app.util2.SyncIcons
import app.sync.DispatchingContent
import app.text.TextUtils
import app.util.MiscUtils
import de.norvoto.pro.core.database.entity.SyncClientEntity
import de.norvoto.pro.core.database.entity.SyncConflictEntity
import de.norvoto.pro.core.database.entity.SyncLogEntity
import de.norvoto.pro.core.database.model.ConflictResolution
import de.norvoto.pro.core.database.model.SyncStatus
import de.norvoto.pro.core.database.model.UserRole

/**
 * Draws one client entry: an outer node holding a header node, an action node and a last-sync
 * line. The header node holds a state icon, a weighted text node with name and details, and a
 * state label. The action node holds either a restore or a revoke button, plus a remove button.
 */
fun SyncClientItem(entity: SyncClientEntity, enabled: Boolean, onRevoke: app.functions.FocusHandlerSet, onRestore: app.functions.FocusHandlerSet, onRemove: app.functions.FocusHandlerSet, content: n_2, changed: Int) {
    val composer = content as q_2
    composer.W(-486406836)
    // Each argument owns a three-bit slot in `changed`: entity bits 0-2, enabled 3-5, onRevoke
    // 6-8, onRestore 9-11, onRemove 12-14. Only a slot left at zero is filled here, with the
    // larger value when the composer call returns true and the smaller one otherwise. For example,
    // if every call returns false, intFlags is 2+16+128+1024+8192 = 9362, which passes the skip
    // test; a true for entity puts 4 in place of 2 and forces the body.
    var intFlags = changed
    if ((changed and 6) == 0) {
        intFlags = changed or (if (composer.g(entity)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        intFlags = intFlags or (if (composer.h(enabled)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        intFlags = intFlags or (if (composer.i(onRevoke)) 256 else 128)
    }
    if ((changed and 0xC00) == 0) {
        intFlags = intFlags or (if (composer.i(onRestore)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        intFlags = intFlags or (if (composer.i(onRemove)) 16384 else 8192)
    }
    // Skip the body only when no argument changed and the composer allows skipping
    if ((intFlags and 0x2493) != 9362 || !composer.C()) {
        // Reached when some slot holds its larger value, when bit 0 of `changed` is set, or when
        // composer.C() returns false.
        val modifier = b_2.j(c_2.c(LayoutModifiers.root, 1.0f), 0f, 6f, 1)
        val spacing = SpacedArrangement(4.0f)
        val contentAlignment = Alignments.columnAlignment
        val rowMeasurePolicy = ComposeNodeFactory.columnMeasurePolicy(spacing, contentAlignment, composer, 6)
        val rowComposedModifier = composer.Q_3
        val rowScope = composer.n()
        val rowContent = ModifierHelpers.materialize(composer, modifier)
        val applierFactory = androidx.compose.ui.node.j_2.b

        composer.Y()
        // composer.P decides between composer.m with the node factory and composer.h0; the same
        // flag later forces the key-hash update.
        if (composer.P) {
            composer.m(applierFactory)
        } else {
            composer.h0()
        }

        d_2.U(composer, rowMeasurePolicy, androidx.compose.ui.node.j_2.f)
        d_2.U(composer, rowScope, androidx.compose.ui.node.j_2.e)

        // The key hash is rewritten only when composer.P is set or composer.L() no longer returns
        // the value read into rowComposedModifier.
        if (composer.P || composer.L() != rowComposedModifier) {
            CompositeKeyHashes.update(rowComposedModifier, composer, rowComposedModifier, androidx.compose.ui.node.j_2.g)
        }

        d_2.U(composer, rowContent, androidx.compose.ui.node.j_2.d)

        val clientItem = c_2.c(LayoutModifiers.root, 1.0f)
        val columnMeasurePolicy = MiscUtils.createFloatState(8.0f, Alignments.headerRowAlignment, composer, 54)
        val columnComposedModifier = composer.Q_3
        val columnScope = composer.n()
        val columnContent = ModifierHelpers.materialize(composer, clientItem)

        composer.Y()
        if (composer.P) {
            composer.m(applierFactory)
        } else {
            composer.h0()
        }

        d_2.U(composer, columnMeasurePolicy, androidx.compose.ui.node.j_2.f)
        d_2.U(composer, columnScope, androidx.compose.ui.node.j_2.e)

        if (composer.P || composer.L() != columnComposedModifier) {
            CompositeKeyHashes.update(columnComposedModifier, composer, columnComposedModifier, androidx.compose.ui.node.j_2.g)
        }

        d_2.U(composer, columnContent, androidx.compose.ui.node.j_2.d)

        val rowScopeInstance = RowScopeHolder.instance
        // The icon follows entity.isRevoked only, and the colour comes from field a of
        // V2_2.j(composer).
        val imageVector = if (entity.isRevoked) RevokedIcon.get() else ActiveIcon.get()
        val tint = V2_2.j(composer).a
        Y1_2.a(imageVector, null, null, tint, composer, 48, 4)

        // Text column takes the remaining width of the row
        val weightModifier = rowScopeInstance.weight(LayoutModifiers.root, 1.0f, true)
        val textColumnPolicy = ComposeNodeFactory.columnMeasurePolicy(Arrangements.columnArrangement, contentAlignment, composer, 0)
        val textColumnKeyHash = composer.Q_3
        val textColumnLocals = composer.n()
        val textColumnModifier = ModifierHelpers.materialize(composer, weightModifier)

        composer.Y()
        if (composer.P) {
            composer.m(applierFactory)
        } else {
            composer.h0()
        }

        d_2.U(composer, textColumnPolicy, androidx.compose.ui.node.j_2.f)
        d_2.U(composer, textColumnLocals, androidx.compose.ui.node.j_2.e)

        if (composer.P || composer.L() != textColumnKeyHash) {
            CompositeKeyHashes.update(textColumnKeyHash, composer, textColumnKeyHash, androidx.compose.ui.node.j_2.g)
        }

        d_2.U(composer, textColumnModifier, androidx.compose.ui.node.j_2.d)

        val textItem = FontWeights.titleWeight
        val labelSmall = V2_2.k(composer).j

        y3_2.b(entity.employeeName, null, 0L, 0L, null, textItem, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 196608, 0, 65502)

        // Blank device names, blank prefixes and blank or null token hints are dropped, and
        // listOfNotNull also drops a null role name. For example, device "Tablet", a blank prefix,
        // a role and hint "ab12" give three parts.
        val labelParts = listOfNotNull(
            entity.deviceName.takeIf { !TextUtils.isNullOrBlankText(it) },
            entity.employeePrefix.takeIf { !TextUtils.isNullOrBlankText(it) },
            UserRole.displayName(entity.role),
            entity.tokenHint?.takeIf { !TextUtils.isNullOrBlankText(it) }?.let { "Token ...".plus(it) }
        )
        // Joins with " - ", so the example above reads "Tablet - <role name> - Token ...ab12".
        // With no parts left the line is an empty string.
        val joinedLabel = labelParts.joinToString(" - ")
        val smallLabel = V2_2.k(composer).l

        y3_2.b(joinedLabel, null, V2_2.j(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, smallLabel, composer, 0, 0, 65530)

        // Closes the weighted text node; the state label that follows belongs to the header node.
        composer.q(true)

        val labelText = if (entity.isRevoked) "Gesperrt" else "Aktiv"
        // A revoked client takes fields y and z of V2_2.j(composer) for tint and background; an
        // active one takes h and i. Each choice is its own U/q(false) group with a distinct key.
        val labelTint = if (entity.isRevoked) {
            composer.U(-1986339509)
            val errColor = V2_2.j(composer).y
            composer.q(false)
            errColor
        } else {
            composer.U(-1986254073)
            val pieceColor = V2_2.j(composer).h
            composer.q(false)
            pieceColor
        }
        val labelBg = if (entity.isRevoked) {
            composer.U(-1986116247)
            val errLight = V2_2.j(composer).z
            composer.q(false)
            errLight
        } else {
            composer.U(-1986028827)
            val pieceLight = V2_2.j(composer).i
            composer.q(false)
            pieceLight
        }

        FormLabels.label(labelText, null, labelTint, labelBg, composer, 0, 2)

        // Closes the header node, so the action node below is a sibling of it inside the outer
        // node.
        composer.q(true)

        val rowItem = SpacedArrangement(4.0f)
        val verticalCenter = Alignments.actionRowAlignment
        val rowContent2 = RowPolicyFactory.rowMeasurePolicy(rowItem, verticalCenter, composer, 6)
        val rowComposedModifier2 = composer.Q_3
        val rowContent2Scope = composer.n()
        val rowContentModifier = ModifierHelpers.materialize(composer, LayoutModifiers.root)

        composer.Y()
        if (composer.P) {
            composer.m(applierFactory)
        } else {
            composer.h0()
        }

        d_2.U(composer, rowContent2, androidx.compose.ui.node.j_2.f)
        d_2.U(composer, rowContent2Scope, androidx.compose.ui.node.j_2.e)

        if (composer.P || composer.L() != rowComposedModifier2) {
            CompositeKeyHashes.update(rowComposedModifier2, composer, rowComposedModifier2, androidx.compose.ui.node.j_2.g)
        }

        d_2.U(composer, rowContentModifier, androidx.compose.ui.node.j_2.d)

        // Exactly one of restore or revoke is shown, chosen by isRevoked. The remove button is
        // always shown after it.
        if (entity.isRevoked) {
            composer.U(-1985816911)
            val dialogBodyStyle = DialogTextStyles.dialogTitle
            // Moves onRestore's slot into bits 1-3 for the button call. For example, 2048 shr 9 =
            // 4 and 1024 shr 9 = 2, both kept by the mask 0xE.
            V2_2.g(onRestore, null, !enabled, null, null, null, null, null, null, dialogBodyStyle, composer, (intFlags shr 9 and 0xE) or 805306368, 506)
            composer.q(false)
        } else {
            composer.U(-1985674156)
            val dialogBodyStyle2 = DialogTextStyles.dialogBody
            // Same move for onRevoke from bits 6-8: 256 shr 6 = 4, and 128 shr 6 = 2.
            V2_2.g(onRevoke, null, !enabled, null, null, null, null, null, null, dialogBodyStyle2, composer, (intFlags shr 6 and 0xE) or 805306368, 506)
            composer.q(false)
        }

        val dialogConfirmStyle = DialogTextStyles.dialogConfirm
        // Same move for onRemove from bits 12-14: 16384 shr 12 = 4, and 8192 shr 12 = 2.
        V2_2.g(onRemove, null, !enabled, null, null, null, null, null, null, dialogConfirmStyle, composer, (intFlags shr 12 and 0xE) or 805306368, 506)

        // Closes the action node; the last-sync line below is emitted directly in the outer node.
        composer.q(true)

        // A null lastSyncAt yields "noch nie"; otherwise the epoch value is formatted by
        // Formats.formatEpochDateTime.
        val lastSyncText = entity.lastSyncAt?.let { Formats.formatEpochDateTime(it) } ?: "noch nie"
        val statusText = "Zuletzt synchronisiert: ".plus(lastSyncText)
        val statusStyle = V2_2.k(composer).l

        y3_2.b(statusText, null, V2_2.j(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, statusStyle, composer, 0, 0, 65530)

        // Closes the outer node opened first in the body.
        composer.q(true)
    } else {
        // Taken only when every slot shows its smaller value, bit 0 is clear and composer.C()
        // returns true.
        composer.P()
    }

    val endRestart = composer.u()
    if (endRestart != null) {
        // Receives the incoming `changed`, not intFlags, together with all five arguments.
        endRestart.d = DispatchingContent(entity, enabled, onRevoke, onRestore, onRemove, changed, 1)
    }
}

/**
 * Draws one conflict entry with the same outer, header and weighted text nesting as
 * SyncClientItem. Resolution buttons appear only while the conflict is open and a handler is
 * given. onResolve may be null, in which case no button row is built.
 */
fun SyncConflictItem(entity: SyncConflictEntity, enabled: Boolean, onResolve: Function1<Any?, Any?>?, content: n_2, changed: Int) {
    val composer = content as q_2
    composer.W(1994769667)
    // Slots: entity bits 0-2, enabled 3-5, onResolve 6-8. If all three composer calls return
    // false, intFlags is 2+16+128 = 146 and matches the skip test (mask 0x93).
    var intFlags = changed
    if ((changed and 6) == 0) {
        intFlags = changed or (if (composer.g(entity)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        intFlags = intFlags or (if (composer.h(enabled)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        intFlags = intFlags or (if (composer.i(onResolve)) 256 else 128)
    }
    // Skip the body only when no argument changed and the composer allows skipping
    if ((intFlags and 0x93) != 146 || !composer.C()) {
        // Reached when any of the three slots holds its larger value, when bit 0 of `changed` is
        // set, or when composer.C() returns false.
        val modifier = b_2.j(c_2.c(LayoutModifiers.root, 1.0f), 0f, 6f, 1)
        val rowItem = SpacedArrangement(4.0f)
        val contentAlignment = Alignments.columnAlignment
        val verticalCenter = ComposeNodeFactory.columnMeasurePolicy(rowItem, contentAlignment, composer, 6)
        val rowComposedModifier = composer.Q_3
        val rowContent = composer.n()
        val rowContentModifier = ModifierHelpers.materialize(composer, modifier)
        val applierFactory = androidx.compose.ui.node.j_2.b

        composer.Y()
        if (composer.P) {
            composer.m(applierFactory)
        } else {
            composer.h0()
        }

        d_2.U(composer, verticalCenter, androidx.compose.ui.node.j_2.f)
        d_2.U(composer, rowContent, androidx.compose.ui.node.j_2.e)

        if (composer.P || composer.L() != rowComposedModifier) {
            CompositeKeyHashes.update(rowComposedModifier, composer, rowComposedModifier, androidx.compose.ui.node.j_2.g)
        }

        d_2.U(composer, rowContentModifier, androidx.compose.ui.node.j_2.d)

        val columnContent = c_2.c(LayoutModifiers.root, 1.0f)
        val columnMeasurePolicy = MiscUtils.createFloatState(8.0f, Alignments.headerRowAlignment, composer, 54)
        val columnComposedModifier = composer.Q_3
        val columnScope = composer.n()
        val columnContentModifier = ModifierHelpers.materialize(composer, columnContent)

        composer.Y()
        if (composer.P) {
            composer.m(applierFactory)
        } else {
            composer.h0()
        }

        d_2.U(composer, columnMeasurePolicy, androidx.compose.ui.node.j_2.f)
        d_2.U(composer, columnScope, androidx.compose.ui.node.j_2.e)

        if (composer.P || composer.L() != columnComposedModifier) {
            CompositeKeyHashes.update(columnComposedModifier, composer, columnComposedModifier, androidx.compose.ui.node.j_2.g)
        }

        d_2.U(composer, columnContentModifier, androidx.compose.ui.node.j_2.d)

        val rowScopeInstance = RowScopeHolder.instance
        val tint = V2_2.j(composer).a
        // The icon is fixed to ScheduleIcons.scheduleIcon regardless of the conflict's state.
        Y1_2.a(ScheduleIcons.scheduleIcon, null, null, tint, composer, 48, 4)

        // Text column takes the remaining width of the row
        val weightModifier = rowScopeInstance.weight(LayoutModifiers.root, 1.0f, true)
        val textColumnPolicy = ComposeNodeFactory.columnMeasurePolicy(Arrangements.columnArrangement, contentAlignment, composer, 0)
        val textColumnKeyHash = composer.Q_3
        val textColumnLocals = composer.n()
        val textColumnModifier = ModifierHelpers.materialize(composer, weightModifier)

        composer.Y()
        if (composer.P) {
            composer.m(applierFactory)
        } else {
            composer.h0()
        }

        d_2.U(composer, textColumnPolicy, androidx.compose.ui.node.j_2.f)
        d_2.U(composer, textColumnLocals, androidx.compose.ui.node.j_2.e)

        if (composer.P || composer.L() != textColumnKeyHash) {
            CompositeKeyHashes.update(textColumnKeyHash, composer, textColumnKeyHash, androidx.compose.ui.node.j_2.g)
        }

        d_2.U(composer, textColumnModifier, androidx.compose.ui.node.j_2.d)

        val textItem = FontWeights.titleWeight
        val labelSmall = V2_2.k(composer).j

        y3_2.b(entity.entityName, null, 0L, 0L, null, textItem, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 196608, 0, 65502)

        // Each of the four parts is a non-null concatenation, so none is dropped and the line
        // always has four " - " separated parts. The record id is cut by TextUtils.firstChars(8,
        // ...).
        val statusText = listOfNotNull(
            "Datensatz ".plus(TextUtils.firstChars(8, entity.recordUuid)),
            "erkannt am ".plus(Formats.formatEpochDateTime(entity.detectedAt)),
            "lokal ".plus(Formats.formatEpochDateTime(entity.localUpdatedAt)),
            "Master ".plus(Formats.formatEpochDateTime(entity.remoteUpdatedAt))
        ).joinToString(" - ")
        val smallLabel = V2_2.k(composer).l

        y3_2.b(statusText, null, V2_2.j(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, smallLabel, composer, 0, 0, 65530)

        // Closes the weighted text node before the resolution label is added to the header node.
        composer.q(true)

        // The label text comes from `resolution`, with "Offen" when it is null, but the colours
        // below are chosen from resolvedAt.
        val resolutionText = entity.resolution?.label ?: "Offen"
        // resolvedAt == null selects fields y and z for tint and background; any set resolvedAt
        // selects h and i.
        val statusTint = if (entity.resolvedAt == null) {
            composer.U(-1600295246)
            val errColor = V2_2.j(composer).y
            composer.q(false)
            errColor
        } else {
            composer.U(-1600209810)
            val pieceColor = V2_2.j(composer).h
            composer.q(false)
            pieceColor
        }
        val statusBg = if (entity.resolvedAt == null) {
            composer.U(-1600061072)
            val errLight = V2_2.j(composer).z
            composer.q(false)
            errLight
        } else {
            composer.U(-1599973652)
            val pieceLight = V2_2.j(composer).i
            composer.q(false)
            pieceLight
        }
        FormLabels.label(resolutionText, null, statusTint, statusBg, composer, 0, 2)

        composer.q(true)

        // This group wraps the optional button row, so the composer sees the same structure
        // whether or not the row is emitted.
        composer.U(1833020724)
        // Buttons need both an unresolved conflict and a non-null handler; otherwise nothing is
        // emitted inside the group.
        if (entity.resolvedAt == null && onResolve != null) {
            val rowItem = SpacedArrangement(4.0f)
            val verticalCenter = Alignments.actionRowAlignment
            val rowContent = RowPolicyFactory.rowMeasurePolicy(rowItem, verticalCenter, composer, 6)
            val rowComposedModifier = composer.Q_3
            val rowContentModifier = composer.n()
            val rowContentModifier2 = ModifierHelpers.materialize(composer, LayoutModifiers.root)

            composer.Y()
            if (composer.P) {
                composer.m(applierFactory)
            } else {
                composer.h0()
            }

            d_2.U(composer, rowContent, androidx.compose.ui.node.j_2.f)
            d_2.U(composer, rowContentModifier, androidx.compose.ui.node.j_2.e)

            if (composer.P || composer.L() != rowComposedModifier) {
                CompositeKeyHashes.update(rowComposedModifier, composer, rowComposedModifier, androidx.compose.ui.node.j_2.g)
            }

            d_2.U(composer, rowContentModifier2, androidx.compose.ui.node.j_2.d)

            // Remembered click handlers are rebuilt only when onResolve changed
            composer.U(-744339029)
            // True only when onResolve's slot, bits 7-9 under mask 0x380, equals 256, which the
            // slot fill sets when composer.i(onResolve) returns true.
            val callbackA = (intFlags and 0x380) == 256
            val callbackB = composer.L()
            val factory = m_2.a
            // A new callback is built and stored through composer.e0 when the flag is set or
            // composer.L() returns m_2.a. Otherwise the value from composer.L() is reused and cast
            // to a function for the button.
            val callback = if (callbackA || callbackB == factory) {
                // Index 0 is passed with the handler; the three buttons differ only in this index
                // and their style.
                val callbackValue = ConflictResolutionCallback(0, onResolve)
                composer.e0(callbackValue)
                callbackValue
            } else {
                callbackB
            }
            composer.q(false)

            val keepStyle = DialogTextStyles.dialogCancel
            V2_2.g(callback as () -> Unit, null, !enabled, null, null, null, null, null, null, keepStyle, composer, 805306368, 506)

            composer.U(-744331956)
            val callbackA2 = (intFlags and 0x380) == 256
            val callbackB2 = composer.L()
            val callback2 = if (callbackA2 || callbackB2 == factory) {
                // Second button with index 1, styled with DialogTextStyles.dialogError, using its
                // own group key.
                val callbackValue = ConflictResolutionCallback(1, onResolve)
                composer.e0(callbackValue)
                callbackValue
            } else {
                callbackB2
            }
            composer.q(false)

            val errorStyle = DialogTextStyles.dialogError
            V2_2.g(callback2 as () -> Unit, null, !enabled, null, null, null, null, null, null, errorStyle, composer, 805306368, 506)

            composer.U(-744324824)
            val callbackA3 = (intFlags and 0x380) == 256
            val callbackB3 = composer.L()
            val callback3 = if (callbackA3 || callbackB3 == factory) {
                // Third button with index 2, styled with DialogTextStyles.dialogNote.
                val callbackValue = ConflictResolutionCallback(2, onResolve)
                composer.e0(callbackValue)
                callbackValue
            } else {
                callbackB3
            }
            composer.q(false)

            val noteStyle = DialogTextStyles.dialogNote
            V2_2.g(callback3 as () -> Unit, null, !enabled, null, null, null, null, null, null, noteStyle, composer, 805306368, 506)

            // Closes the button row node opened inside the condition.
            composer.q(true)
        }

        // Ends the group opened before the condition; the q(true) after it closes the outer node.
        composer.q(false)
        composer.q(true)
    } else {
        // Taken only when all three slots show their smaller values, bit 0 is clear and
        // composer.C() returns true.
        composer.P()
    }

    val endRestart = composer.u()
    if (endRestart != null) {
        // A handler that is already a v5.DestinationListener is passed as is. Any other handler is
        // wrapped in one that forwards its argument, and null stays null.
        endRestart.d = ContentWrapper(entity, enabled, onResolve?.let { it as? v5.DestinationListener ?: v5.DestinationListener { x -> it(x) } }, changed, 4)
    }
}

/**
 * Draws one log entry as a single header-style node: status icon, weighted text node with title
 * and details, and status label. Only entity is compared, so the skip test uses just bits 0-1.
 */
fun SyncLogItem(entity: SyncLogEntity, content: n_2, changed: Int) {
    val composer = content as q_2
    composer.W(-136665596)
    // With the entity slot empty, a true from composer.g(entity) gives changed or 4, else changed
    // or 2. The skip test then needs (intFlags and 3) == 2.
    val intFlags = if ((changed and 6) == 0) changed or (if (composer.g(entity)) 4 else 2) else changed
    // Skip the body only when the entity is unchanged and the composer allows skipping
    if ((intFlags and 3) != 2 || !composer.C()) {
        val modifier = b_2.j(c_2.c(LayoutModifiers.root, 1.0f), 0f, 4f, 1)
        val contentAlignment = Alignments.headerRowAlignment
        val horizontalArrangement = MiscUtils.createFloatState(8.0f, contentAlignment, composer, 54)
        val imageVector = composer.Q_3
        val modifierChain = composer.n()
        val imageModifier = ModifierHelpers.materialize(composer, modifier)
        val applierFactory = androidx.compose.ui.node.j_2.b

        composer.Y()
        if (composer.P) {
            composer.m(applierFactory)
        } else {
            composer.h0()
        }

        d_2.U(composer, horizontalArrangement, androidx.compose.ui.node.j_2.f)
        d_2.U(composer, modifierChain, androidx.compose.ui.node.j_2.e)

        if (composer.P || composer.L() != imageVector) {
            CompositeKeyHashes.update(imageVector, composer, imageVector, androidx.compose.ui.node.j_2.g)
        }

        d_2.U(composer, imageModifier, androidx.compose.ui.node.j_2.d)

        val rowScopeInstance = RowScopeHolder.instance
        // SUCCESS and FAILED get their own icons; every other status falls back to
        // SyncIcons.getSyncIcon().
        val imageVectorToUse = if (entity.status == SyncStatus.SUCCESS) SuccessIcon.get()
        else if (entity.status == SyncStatus.FAILED) FailedIcon.get()
        else SyncIcons.getSyncIcon()

        val tint = V2_2.j(composer).a
        Y1_2.a(imageVectorToUse, null, null, tint, composer, 48, 4)

        // Text column takes the remaining width of the row
        val weightModifier = rowScopeInstance.weight(LayoutModifiers.root, 1.0f, true)
        val textColumnPolicy = ComposeNodeFactory.columnMeasurePolicy(Arrangements.columnArrangement, Alignments.columnAlignment, composer, 0)
        val textColumnKeyHash = composer.Q_3
        val textColumnLocals = composer.n()
        val textColumnModifier = ModifierHelpers.materialize(composer, weightModifier)

        composer.Y()
        if (composer.P) {
            composer.m(applierFactory)
        } else {
            composer.h0()
        }

        d_2.U(composer, textColumnPolicy, androidx.compose.ui.node.j_2.f)
        d_2.U(composer, textColumnLocals, androidx.compose.ui.node.j_2.e)

        if (composer.P || composer.L() != textColumnKeyHash) {
            CompositeKeyHashes.update(textColumnKeyHash, composer, textColumnKeyHash, androidx.compose.ui.node.j_2.g)
        }

        d_2.U(composer, textColumnModifier, androidx.compose.ui.node.j_2.d)

        val textItem = FontWeights.titleWeight
        val labelSmall = V2_2.k(composer).k

        // The title is the message unless it is null or blank, in which case entityName is shown.
        y3_2.b(entity.message.takeIf { !TextUtils.isNullOrBlankText(it) } ?: entity.entityName, null, 0L, 0L, null, textItem, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 196608, 0, 65502)

        // A blank entityName and a conflictCount of zero or less are dropped. For example, a blank
        // name and 0 conflicts leave only the formatted start time and the direction label.
        val detailText = listOfNotNull(
            entity.entityName.takeIf { !TextUtils.isNullOrBlankText(it) },
            Formats.formatEpochDateTime(entity.startedAt),
            entity.direction.label,
            entity.conflictCount.takeIf { it > 0 }?.let {
                // Built from the count and " Konflikte" by MiscUtils.concatIntString.
                MiscUtils.concatIntString(it, " Konflikte")
            }
        ).joinToString(" - ")
        val smallLabel = V2_2.k(composer).l

        y3_2.b(detailText, null, V2_2.j(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, smallLabel, composer, 0, 0, 65530)

        // Closes the weighted text node so the status label sits beside it in the outer node.
        composer.q(true)

        val statusText = entity.status.label
        // Only FAILED takes fields y and z; every other status, SUCCESS included, takes h and i.
        val statusTint = if (entity.status == SyncStatus.FAILED) {
            composer.U(149683935)
            val errColor = V2_2.j(composer).y
            composer.q(false)
            errColor
        } else {
            composer.U(149761435)
            val pieceColor = V2_2.j(composer).h
            composer.q(false)
            pieceColor
        }
        val statusBg = if (entity.status == SyncStatus.FAILED) {
            composer.U(149902237)
            val errLight = V2_2.j(composer).z
            composer.q(false)
            errLight
        } else {
            composer.U(149981721)
            val pieceLight = V2_2.j(composer).i
            composer.q(false)
            pieceLight
        }
        // The label shows entity.status.label with the chosen tint and background.
        FormLabels.label(statusText, null, statusTint, statusBg, composer, 0, 2)

        // Closes the outer node, which is the only other node this function opens.
        composer.q(true)
    } else {
        composer.P()
    }

    val endRestart = composer.u()
    if (endRestart != null) {
        // Receives the incoming `changed` and the entity, in the argument order
        // FormComposableLambda expects.
        endRestart.d = FormComposableLambda(changed, 2, entity)
    }
}
