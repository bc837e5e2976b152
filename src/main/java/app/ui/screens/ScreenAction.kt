/*
 * Turns a button press, list tap or picker result on a screen into one action on a view model, a
 * state holder or a callback. Each ScreenAction stores three untyped slots and a kind number, and
 * invoke casts the slots to the types that kind needs. It then either changes Compose state,
 * starts a coroutine in the view model's scope, or launches an activity request. The caller must
 * pair each kind with slots of the right types, because a wrong pairing fails at the cast when the
 * action runs, not when it is built.
 */
package app.ui.screens

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.channel.PhoneNumbers
import app.channel.openUri
import app.legal.ConsentPermissions
import app.model.IntentResult
import app.provisioning.ui.ConfigImportState
import app.provisioning.ui.ConfigImportViewModel
import app.provisioning.ui.ImportConfigJob
import app.repair.DeleteMediaJob
import app.repair.RepairReportDraftViewModel
import app.annotation.SignatureStroke
import app.speech.DictationRequest as SpeechRequest
import app.timesheet.deleteTimeEntry
import app.timesheet.TimesheetViewModel
import app.forms3.ListEntry
import app.ui.messages.MessagePresenter
import de.norvoto.pro.core.database.entity.MediaAttachmentEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.model.LegalDocumentType
import de.norvoto.pro.core.database.model.TimeCategory
import de.norvoto.pro.core.provisioning.ProvisioningFileCodec
import java.time.LocalTime
import kotlinx.coroutines.launch

/**
 * The meaning of primaryState, intStateVar and secondaryState depends on kind. Kind 1 is handled
 * first. Every other kind reads the slots as receiver, argument and stateHolder in the branch at
 * 76. Each branch casts the slots it uses, so the object has no fixed types.
 */
class ScreenAction(
    private val primaryState: Any?,
    private val intStateVar: Any?,
    private val secondaryState: Any?,
    private val kind: Int
) : () -> Any, v5.a_2 {

    /**
     * Builds kind 1, the config-file import. The order is swapped when it is passed on: the third
     * argument, which holds the PIN text, goes into intStateVar. The second argument, which holds
     * the file bytes, goes into secondaryState.
     */
    constructor(
        viewModel: ConfigImportViewModel,
        secondaryState: MutableState<*>,
        intStateVar: MutableState<*>
    ) : this(viewModel, intStateVar, secondaryState, 1)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any {
        return when (this.kind) {
            1 -> {
                // While no file has been picked, the bytes are null and the whole import step does
                // nothing, not even show an error.
                val value = (this.secondaryState as MutableState<*>).value as ByteArray?
                if (value != null) {
                    val pin = (this.intStateVar as MutableState<*>).value as String
                    val viewModel = this.primaryState as ConfigImportViewModel
                    val length = pin.length
                    val uiState = viewModel.uiState
                    // The PIN is checked before the file. For example, "123" has length 3, so the
                    // user sees the PIN-length message even when the file is valid.
                    if (length < 4) {
                        uiState.value = ConfigImportState(null, 3, "Die PIN muss mindestens 4 Zeichen lang sein.", false)
                    } else {
                        // Files of 38 bytes or fewer are rejected before the header is looked at.
                        // Only input that passes both checks reaches the import job.
                        if (value.size > 38 && ProvisioningFileCodec.hasConfigHeader(value)) {
                            // The state is set before the coroutine starts, so the UI has changed
                            // before any import work runs.
                            uiState.value = ConfigImportState(null, 6, null, true)
                            // ImportConfigJob runs in viewModelScope, so it is cancelled along
                            // with the view model.
                            viewModel.viewModelScope.launch(block = ImportConfigJob(value, pin, viewModel, null))
                        } else {
                            // This state carries a message that the file is not a config file. The
                            // expected file extension is named in the text.
                            uiState.value = ConfigImportState(
                                null,
                                3,
                                "Das ist keine Ordovan-Konfigurationsdatei. Erwartet wird eine Datei mit der Endung .fsconfig.",
                                false
                            )
                        }
                    }
                }
                Unit
            }
            else -> {
                val argument = this.intStateVar
                val stateHolder = this.secondaryState
                val receiver = this.primaryState
                when (this.kind) {
                    0 -> {
                        val viewModel = receiver as RepairReportDraftViewModel
                        val entity = argument as MediaAttachmentEntity
                        // The delete job is started but not awaited. The selection in stateHolder
                        // is cleared at once, even if the delete later fails.
                        viewModel.viewModelScope.launch(block = DeleteMediaJob(viewModel, entity, null))
                        (stateHolder as MutableState<Any?>).value = null
                        Unit
                    }
                    2 -> {
                        val type = receiver as LegalDocumentType
                        (stateHolder as MutableState<Any?>).value = type
                        val permissions = ConsentPermissions.PERMISSIONS
                        (argument as ActivityResultLauncher<Array<String>>).launch(permissions)
                        Unit
                    }
                    3 -> {
                        val stateVar = stateHolder as MutableState<Any?>
                        // The pending points are turned into a stroke only if there is at least
                        // one point. The new stroke is added to the end of a copy of the existing
                        // list, and that copy is sent to the callback.
                        if (!(stateVar.value as List<*>).isEmpty()) {
                            val stroke = SignatureStroke(stateVar.value as List<app.annotation.SignaturePoint>)
                            val strokes = (argument as List<Any?>) + stroke
                            (receiver as (Any?) -> Unit).invoke(strokes)
                        }
                        // This reset runs even when the list was empty, so a tap with no movement
                        // just leaves an empty list.
                        stateVar.value = emptyList<Any?>()
                        Unit
                    }
                    4 -> {
                        val stateVar = stateHolder as MutableState<Any?>
                        val category = receiver as TimeCategory
                        // The same category goes into both the screen's local state and the view
                        // model's selectedCategoryState, so the two stay in step.
                        stateVar.value = category
                        val viewModel = argument as TimesheetViewModel
                        viewModel.selectedCategoryState.value = category
                        Unit
                    }
                    5 -> {
                        val entry = argument as ListEntry
                        val viewModel = receiver as TimesheetViewModel
                        val uuid = entry.id
                        // The entry id is read before launching, so the coroutine holds only the
                        // id. The dialog state is cleared without waiting for the delete.
                        viewModel.viewModelScope.launch { deleteTimeEntry(viewModel, uuid) }
                        (stateHolder as MutableState<Any?>).value = null
                        Unit
                    }
                    6 -> {
                        val launcher = argument as ActivityResultLauncher<Intent>
                        val request = receiver as SpeechRequest
                        val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
                        val bundle = Bundle()
                        // Each extra is typed by its runtime value in the loop below. Any value
                        // that is not a String, Int or Boolean, including null, is left out of the
                        // bundle.
                        val extras = mapOf(
                            "android.speech.extra.LANGUAGE_MODEL" to "android.speech.model.FREE_FORM",
                            "android.speech.extra.LANGUAGE" to request.language,
                            "android.speech.extra.PROMPT" to request.prompt,
                            "android.speech.extra.MAX_RESULTS" to request.maxResults,
                            "android.speech.extra.PARTIAL_RESULTS" to request.partialResults
                        )
                        for ((key, value) in extras) {
                            when (value) {
                                is String -> bundle.putString(key, value)
                                is Int -> bundle.putInt(key, value)
                                is Boolean -> bundle.putBoolean(key, value)
                            }
                        }
                        intent.putExtras(bundle)
                        // runCatching turns a failed launch, such as a device with no speech
                        // recognizer, into a message in stateHolder. The exception is not thrown.
                        val result = runCatching { launcher.launch(intent) }
                        if (result.exceptionOrNull() != null) {
                            (stateHolder as MutableState<Any?>).value =
                                "Die Spracheingabe ist auf diesem Ger\u00E4t nicht verf\u00FCgbar."
                        }
                        Unit
                    }
                    7 -> {
                        val callback = receiver as ((String) -> Unit)?
                        val text = argument as String
                        // A non-null callback in receiver takes priority. Only when it is null is
                        // the text sent to the function held in stateHolder.
                        if (callback != null) {
                            callback.invoke(text)
                        } else {
                            (stateHolder as (String) -> Unit).invoke(text)
                        }
                        Unit
                    }
                    8 -> {
                        (receiver as () -> Unit).invoke()
                        (argument as (String) -> Unit).invoke(stateHolder as String)
                        Unit
                    }
                    9 -> {
                        (receiver as (String) -> Unit).invoke(argument as String)
                        (stateHolder as MutableState<Any?>).value = false
                        Unit
                    }
                    10 -> {
                        val order = argument as OrderEntity?
                        val string = order?.contactPhone
                        // A null order, or an order with no contactPhone, becomes an empty string.
                        // It then fails the digit check and gives the missing-number message.
                        val phone = string ?: ""
                        val context = receiver as Context
                        val rawPhone = PhoneNumbers.normalize(phone)
                        val result: IntentResult
                        // A tel: URI is built only when the normalized number is not blank and
                        // contains at least one digit.
                        if (!rawPhone.isBlank() && rawPhone.any { ch -> Character.isDigit(ch) }) {
                            val number = PhoneNumbers.normalize(phone)
                            val uri = if (!number.isBlank()) "tel:".plus(number) else ""
                            result = openUri(context, uri)
                        } else {
                            result = IntentResult(false, "F\u00FCr diesen Auftrag ist keine Telefonnummer hinterlegt.")
                        }
                        // Only a failure is shown. This covers both a missing number and openUri
                        // reporting failure. A successful dial shows nothing.
                        if (!result.success) {
                            (stateHolder as MessagePresenter).show(result.message)
                        }
                        Unit
                    }
                    else -> {
                        val pickerState = argument as TimePickerState
                        // The hour and minute are read from the picker state, so seconds are
                        // always zero. The time is delivered before the close callback in
                        // stateHolder runs.
                        val time = LocalTime.of(pickerState.hour, pickerState.minute)
                        (receiver as (LocalTime) -> Unit).invoke(time)
                        (stateHolder as () -> Unit).invoke()
                        Unit
                    }
                }
            }
        }
    }
}
