/*
 * Gathers many small UI callbacks into one function-object class. Two untyped payloads, first and
 * second, plus kind choose a branch, and that branch casts the payloads to the types it expects.
 * Branches hand work to a view model together with its scope, write to a state holder, update a
 * view model's state flow, toggle entries in a keyed store, open a share intent, or pass a value
 * or an entity's uuid on to a callback. If kind and payload types don't match, a
 * ClassCastException is thrown when the action is invoked, not when it is built. Every branch that
 * returns yields Unit.
 */
package app.ui.forms

import android.content.Context
import androidx.compose.runtime.b0_2
import androidx.compose.ui.platform.K0_2
import androidx.compose.ui.platform.h0_2
import androidx.lifecycle.viewModelScope
import app.files.AnnotationTool
import app.channel.FileActions
import app.export.sheets.Destination
import app.collections.FileShare
import app.formular.FormViewModel
import app.formular.ResubmitSubmissionAction
import app.guide.AnleitungUiState
import app.guide.GuideViewModel
import app.help.HelpChapter
import app.help.HelpQuestion
import app.order.OrderImportViewModel
import app.provisioning.ui.FormState
import app.provisioning.ui.MailSettingsViewModel
import app.repair.CacheThumbnailAction
import app.repair.RepairReportDraftViewModel
import navigation.SettingsStore
import app.signature.SignatureUiState
import app.signature.SignatureViewModel
import app.timetracking.DocumentSource
import app.ui.screens.MediaAnnotationUiState
import app.ui.screens.MediaAnnotationViewModel
import app.users.UsersViewModel
import de.norvoto.pro.core.database.entity.DeliveryNoteEntity
import de.norvoto.pro.core.database.entity.DocumentEntity
import de.norvoto.pro.core.database.entity.FormSubmissionEntity
import de.norvoto.pro.core.database.entity.InvoiceEntity
import de.norvoto.pro.core.database.entity.MediaAttachmentEntity
import de.norvoto.pro.core.database.entity.OrderPositionEntity
import de.norvoto.pro.core.database.entity.UserEntity
import de.norvoto.pro.core.database.model.OrderStatus
import de.norvoto.pro.core.database.model.SignatureRole
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * @property kind internal handler discriminator
 */
class DeferredAction(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
) : () -> Any?, v5.a_2 {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The PIN is read into a local before the lambda is handed on with the view
                // model's scope. Clearing the state right afterwards therefore cannot change the
                // value setPin receives.
                val state = second as b0_2<Any?>
                val pin = state.value as String
                val vm = first as UsersViewModel
                O6.F_2.y(
                    vm.viewModelScope,
                    null,
                    null,
                    { _: Any?, _: Any? -> vm.setPin(pin) },
                    3,
                )
                state.value = ""
            }
            1 -> FileActions.openDestination(first as SettingsStore, second as Destination)
            2 -> {
                val vm = first as RepairReportDraftViewModel
                val entity = second as MediaAttachmentEntity
                // Caching starts only for attachments whose uuid is not yet a key in
                // attachmentsState. Once an attachment is present, invoking this again for it
                // hands on no further cache call.
                if (!(vm.attachmentsState.value as Map<*, *>).containsKey(entity.uuid)) {
                    O6.F_2.y(
                        vm.viewModelScope,
                        null,
                        null,
                        { _: Any?, _: Any? -> vm.cacheThumbnail(entity) },
                        3,
                    )
                }
            }
            3 -> {
                val entity = second as MediaAttachmentEntity
                (first as (String) -> Any?).invoke(entity.uuid)
            }
            // Here the roles are reversed: first is the attachment and second is the state holder
            // it is written to. Kinds 6 and 22 also hold their state holder in second.
            4 -> (second as b0_2<Any?>).value = first as MediaAttachmentEntity
            5 -> {
                val vm = first as MediaAnnotationViewModel
                val tool = second as AnnotationTool
                // retry until the compare-and-set of the new state succeeds
                do {
                    // The flow and its value are read again on every pass, so a concurrent change
                    // is not overwritten. Only the tool field is replaced, and every other field
                    // keeps what the latest state holds.
                    val flow = vm.uiStateFlow
                    val current = flow.value
                } while (!flow.g(current, (current as MediaAnnotationUiState).copy(tool = tool)))
            }
            // The list state is emptied before the callback runs, so a callback that reads this
            // state sees an empty list.
            6 -> {
                (second as b0_2<Any?>).value = emptyList<Any?>()
                (first as () -> Any?).invoke()
            }
            7 -> (first as (String) -> Any?).invoke(second as String)
            8 -> {
                val vm = first as FormViewModel
                val submission = second as FormSubmissionEntity
                O6.F_2.y(
                    vm.viewModelScope,
                    null,
                    null,
                    ResubmitSubmissionAction(vm, submission, null),
                    3,
                )
            }
            // Flips a boolean kept under the chapter id. A missing entry counts as false, so the
            // first call stores true and the second stores false.
            9 -> {
                val id = (second as HelpChapter).id
                val store = first as v0.u_2<Any?, Any?>
                val current = store.get(id) as Boolean?
                store.put(id, !(current ?: false))
            }
            // This is the same toggle as kind 9, keyed by the question id.
            10 -> {
                val id = (second as HelpQuestion).id
                val store = first as v0.u_2<Any?, Any?>
                val current = store.get(id) as Boolean?
                store.put(id, !(current ?: false))
            }
            11 -> {
                val vm = first as MailSettingsViewModel
                val contact = second as UserEntity
                val flow = vm.mailDraftState
                // Copies the contact's display name and employee prefix into the draft form state
                // and keeps its other fields. Then resetSmtpForm is called.
                flow.i(
                    null,
                    (flow.value as FormState).copy(
                        displayName = contact.displayName,
                        employeePrefix = contact.employeePrefix,
                    ),
                )
                vm.resetSmtpForm()
            }
            12 -> {
                val name = (second as File).name
                (first as c.h).a(name)
            }
            13 -> {
                val file = second as File
                val context = first as Context
                // Builds a share intent for the file with the generic binary type
                // application/octet-stream and the German configuration texts, then starts it from
                // the given context.
                context.startActivity(
                    FileShare.createShareIntent(
                        context,
                        file,
                        "application/octet-stream",
                        "FieldService-Konfiguration",
                        "Konfigurationsdatei senden",
                    )
                )
            }
            14 -> {
                val vm = first as SignatureViewModel
                val role = second as SignatureRole
                val st = vm.state
                // Changing the signer role also clears signerName, so a name entered for one role
                // does not carry over to another.
                st.i(
                    null,
                    (st.value as SignatureUiState).copy(role = role, signerName = ""),
                )
            }
            15 -> {
                // The keyboard controller may be null. The callback in second runs in both cases,
                // after the call on the controller when one is present.
                val keyboard = first as K0_2?
                if (keyboard != null) {
                    (keyboard as h0_2).a()
                }
                (second as () -> Any?).invoke()
            }
            16 -> (first as (DocumentSource) -> Any?).invoke(second as DocumentSource)
            // Kinds 17 to 21 were kotlinx-serialization's own lambdas (sealed, enum and object
            // descriptors, JSON names maps) merged into this class; the served library brings its own.
            17, 18, 19, 20, 21 -> throw UnsupportedOperationException("kotlinx-serialization lambda $kind")
            // While laeuft is true, the call pauses. Otherwise playback starts only when beendet
            // is false, so a finished run is not restarted from here. laeuft is read from the
            // state holder in second, while beendet comes from the view model's own uiState.
            22 -> {
                val running = ((second as b0_2<Any?>).value as AnleitungUiState).laeuft
                val vm = first as GuideViewModel
                if (running) {
                    vm.pause()
                } else if (!vm.uiState.value.beendet) {
                    vm.startPlayback()
                }
            }
            // Kinds 3, 23, 25 and 26 pass only the entity's uuid to the callback, not the entity
            // itself.
            23 -> {
                val entity = second as DeliveryNoteEntity
                (first as (String) -> Any?).invoke(entity.uuid)
            }
            24 -> (first as (DocumentEntity) -> Any?).invoke(second as DocumentEntity)
            25 -> {
                val entity = second as InvoiceEntity
                (first as (String) -> Any?).invoke(entity.uuid)
            }
            26 -> {
                val entity = second as OrderPositionEntity
                (first as (String) -> Any?).invoke(entity.uuid)
            }
            27 -> (first as (OrderStatus?) -> Any?).invoke(second as OrderStatus?)
            else -> {
                // Every kind above 27 ends up here. The comparison uses reference identity. If
                // both the current filter and the new status are null, null is set again; a
                // different status replaces the filter.
                val vm = first as OrderImportViewModel
                val current = vm.uiState.value.filter
                val status = second as OrderStatus?
                // selecting the active status again clears it
                vm.setFilter(if (current === status) null else status)
            }
        }
        // The results returned by forwarded callbacks are dropped, and the caller always receives
        // Unit.
        return Unit
    }
}

// MutableStateFlow's members under the shrinker names the merged code calls: g = compareAndSet,
// i = updateState(expected, new), which sets the value when expected is null.
@Suppress("UNCHECKED_CAST")
private fun <T> MutableStateFlow<T>.g(expect: Any?, update: Any?) = compareAndSet(expect as T, update as T)
/**
 * Ignores expect and always overwrites the value. Kinds 11 and 14 therefore replace whatever the
 * flow holds at that moment.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> MutableStateFlow<T>.i(expect: Any?, update: Any?) { value = update as T }
