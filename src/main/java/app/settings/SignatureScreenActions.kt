/*
 * Dispatches one callback for several screen actions on the int [kind], casting the untyped slots
 * state, extra and target to whatever that action needs and taking the call argument as the event
 * value. The actions are two notification toggles that first check POST_NOTIFICATIONS on API 33
 * and up, a warning-acknowledgement list, photo capture and gallery picking for a form field,
 * saving an export file to a chosen Uri, filling lazy lists for a signature screen and a search
 * screen, and copying an order with new contact fields. Every branch returns Unit except the last,
 * which returns the copied OrderEntity. A slot holding the wrong type fails with
 * ClassCastException at its cast.
 */
package app.settings

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import app.keys.IndexedKeyFactory as P1_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.K0_2
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.channel.TransferMessages
import app.compose.ComposableContent
import app.formular.FormViewModel
import app.pin.DeviceSettingsViewModel
import app.pin.SettingsUpdate
import app.provisioning.ui.MailSettingsViewModel
import app.provisioning.ui.ProvisioningUiState
import app.signature.SignatureUiState
import app.signature.SignatureViewModel
import app.signature.ui.ScreenContent
import app.signature.ui.SignatureItemsLambda
import app.signature.ui.SignatureScreenDefaults
import app.sync.settings.DeviceSyncViewModel
import app.ui.screens.ScreenContentLambda
import callbacks.DestinationListener
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.model.SignatureRole
import java.io.File
import app.network.SettingsAction as ItemKeyLookup
import kotlin.collections.m_2
import c.h as ResultLauncher
import ui.lazy.ItemKeyLookup as ItemContentType
import ui.lazy.LazyItemRenderer as ListItemContent
import listing.SearchListSingletons
import app.text.StringChecks
import lazylist.ContentForName as LazyColumnExtKt
import lazylist.ListInterval as LazyItemInterval

// Callback shared by several screens; [kind] selects which action runs.
class SignatureScreenActions(
    @JvmField val state: Any?,
    @JvmField val extra: Any?,
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : DestinationListener {

    /**
     * Reorders the arguments so that pendingField lands in state, formViewModel in extra and
     * launcher in target, which is exactly what branch 3 casts them back to.
     */
    constructor(pendingField: MutableState<Any?>, launcher: ResultLauncher, formViewModel: FormViewModel) :
        this(pendingField, formViewModel, launcher, 3)

    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                val vm = state as DeviceSettingsViewModel
                val context = extra as Context
                val note = target as ResultLauncher
                val enabled = o as Boolean
                // Switching off needs no permission, so the setting is cleared at once with no
                // check.
                if (!enabled) {
                    vm.updateSettings(SettingsUpdate(false, 0))
                    return Unit
                }
                val generation = Build.VERSION.SDK_INT
                // True only on API 33 or higher when notifications are disabled for the app or
                // POST_NOTIFICATIONS is not granted; below API 33 it is always false and the
                // setting is enabled directly.
                val missingPermission =
                    generation >= 33 &&
                        (!NotificationManagerCompat.from(context).areNotificationsEnabled() ||
                            (generation >= 33 &&
                                ContextCompat.checkSelfPermission(
                                    context,
                                    "android.permission.POST_NOTIFICATIONS",
                                ) != PackageManager.PERMISSION_GRANTED))
                // When the permission is missing, this call only launches the request with the
                // permission string and leaves the setting unchanged.
                if (missingPermission) {
                    note.launch("android.permission.POST_NOTIFICATIONS")
                } else {
                    vm.updateSettings(SettingsUpdate(true, 0))
                }
                return Unit
            }
            1 -> {
                val handleWarningsChange = state as DestinationListener
                val warningId = target as String
                val acknowledged = o as Boolean
                val acknowledgedIds = extra as List<String>
                // Unchecking removes the first occurrence of warningId from the list; checking
                // appends it, and the longer list is then passed through m_2.C.
                val updated =
                    if (acknowledged) m_2.C(acknowledgedIds + warningId)
                    else acknowledgedIds - warningId
                // The new list goes to the listener held in state; the list in extra itself is not
                // modified.
                handleWarningsChange.invoke(updated)
                return Unit
            }
            2 -> {
                val file = o as File
                val pendingFileRef = target as MutableState<Any?>
                val formViewModel = state as FormViewModel
                val fieldName = extra as String
                // The pending reference is reset before the file is checked, so it is cleared on
                // both success and failure.
                pendingFileRef.value = null
                // A missing or zero-length file counts as a failed capture.
                if (file.exists() && file.length() > 0L) {
                    formViewModel.setFieldValue(fieldName, file.absolutePath)
                    formViewModel.setText("Das Foto wurde übernommen.")
                    // The field is set to the file's absolute path before its definition is
                    // reloaded under the same field name.
                    formViewModel.loadDefinition(fieldName)
                } else {
                    // A failing delete is swallowed, so the failure message is still set.
                    runCatching {
                        file.delete()
                    }
                    formViewModel.setText("Die Aufnahme ist fehlgeschlagen. Bitte erneut versuchen.")
                }
                return Unit
            }
            3 -> {
                val fileName = o as String
                val pendingFilePath = state as MutableState<Any?>
                val formViewModel = extra as FormViewModel
                val p = target as ResultLauncher
                // The name is stored before the launch; if launch throws, it is set back to null
                // and a message is shown, so no stale name stays behind.
                pendingFilePath.value = fileName
                val failure = runCatching {
                    p.launch("image/*")
                }.exceptionOrNull()
                if (failure != null) {
                    pendingFilePath.value = null
                    formViewModel.setText("Die Galerie konnte nicht geöffnet werden.")
                }
                return Unit
            }
            4 -> {
                val uri = o as Uri?
                val uiStateRef = state as MutableState<Any?>
                val context = extra as Context
                val importViewModel = target as MailSettingsViewModel
                val uiState = uiStateRef.value as ProvisioningUiState
                val exportFile = uiState.exportFile
                // Nothing happens when no Uri was chosen or the current state holds no export
                // file.
                if (uri != null && exportFile != null) {
                    val result = runCatching {
                        // Mode "wt" truncates the target first; a null stream is turned into an
                        // exception by error, so it is handled like any other failure inside
                        // runCatching.
                        context.contentResolver.openOutputStream(uri, "wt")?.use { output ->
                            exportFile.inputStream().use { input -> input.copyTo(output) }
                        } ?: error("Die Zieldatei konnte nicht geöffnet werden.")
                    }
                    // The transfer result is cleared on success and on failure alike; only a
                    // failure also sets a user message with the error text, or the fallback text
                    // when the error has no message.
                    if (result.isSuccess) {
                        importViewModel.clearTransferResult()
                    }
                    result.exceptionOrNull()?.let { error ->
                        importViewModel.clearTransferResult()
                        TransferMessages.setTransferUserMessage(
                            importViewModel,
                            "Die Datei konnte nicht gespeichert werden: " +
                                (error.message ?: "Unbekannter Fehler"),
                        )
                    }
                }
                return Unit
            }
            5 -> {
                val view = o as LazyColumnExtKt
                val tabIndex = state as MutableState<Any?>
                // Items are added in a fixed order, each under its own string key, and every item
                // gets the same tabIndex state.
                LazyColumnExtKt.lazyItem(
                    view,
                    "meldung",
                    ComposableContent(true, 1218679323, ScreenContentLambda(tabIndex, 10)),
                )
                LazyColumnExtKt.lazyItem(
                    view,
                    "beleg",
                    ComposableContent(true, 830844868, ScreenContentLambda(tabIndex, 11)),
                )
                val signatureViewModel = extra as SignatureViewModel
                LazyColumnExtKt.lazyItem(
                    view,
                    "rolle",
                    ComposableContent(true, 1080946147, SignatureItemsLambda(signatureViewModel, tabIndex, 0)),
                )
                LazyColumnExtKt.lazyItem(
                    view,
                    "name",
                    ComposableContent(true, 1331047426, SignatureItemsLambda(signatureViewModel, tabIndex, 1)),
                )
                LazyColumnExtKt.lazyItem(
                    view,
                    "flaeche",
                    ComposableContent(true, 1581148705, SignatureItemsLambda(signatureViewModel, tabIndex, 2)),
                )
                val spacing = SignatureScreenDefaults.spacing
                // The privacy notice is only shown when the customer signs.
                if ((tabIndex.value as SignatureUiState).role == SignatureRole.CUSTOMER) {
                    // The role is read from the state when the list is built, so the notice item
                    // appears or disappears on the next rebuild.
                    LazyColumnExtKt.lazyItem(
                        view,
                        "datenschutz",
                        ComposableContent(true, 977699360, SignatureItemsLambda(signatureViewModel, tabIndex, 3)),
                    )
                }
                // Unlike the other items, the location item also receives the launcher from
                // target.
                LazyColumnExtKt.lazyItem(
                    view,
                    "standort",
                    ComposableContent(
                        true,
                        1831249984,
                        ScreenContent(tabIndex, signatureViewModel, target as ResultLauncher, 0),
                    ),
                )
                LazyColumnExtKt.lazyItem(
                    view,
                    "speichern",
                    ComposableContent(true, 2081351263, SignatureItemsLambda(signatureViewModel, tabIndex, 4)),
                )
                return Unit
            }
            // Same permission flow as branch 0, but it toggles private push on the sync view model
            // instead of updating device settings.
            6 -> {
                val vm = state as DeviceSyncViewModel
                val context = extra as Context
                val note = target as ResultLauncher
                val enabled = o as Boolean
                if (!enabled) {
                    vm.setPrivatePushEnabled(false)
                    return Unit
                }
                val generation = Build.VERSION.SDK_INT
                val missingPermission =
                    generation >= 33 &&
                        (!NotificationManagerCompat.from(context).areNotificationsEnabled() ||
                            (generation >= 33 &&
                                ContextCompat.checkSelfPermission(
                                    context,
                                    "android.permission.POST_NOTIFICATIONS",
                                ) != PackageManager.PERMISSION_GRANTED))
                if (missingPermission) {
                    note.launch("android.permission.POST_NOTIFICATIONS")
                } else {
                    vm.setPrivatePushEnabled(true)
                }
                return Unit
            }
            7 -> {
                val result = state as K0_2?
                if (result != null) {
                    // state may be null; a() is called only when an object is present, and always
                    // before the entry is passed on.
                    result.a()
                }
                val menuId = target as MutableState<Any?>
                // The current String in target's state goes to the listener in extra; a non-String
                // value throws here.
                val entry = menuId.value as String
                (extra as DestinationListener).invoke(entry)
                return Unit
            }
            8 -> {
                val view = o as LazyColumnExtKt
                val mode = target as DestinationListener
                // This local shadows the property: from here on state means the search text state
                // from extra, and the session list is read through this.state.
                val state = extra as MutableState<Any?>
                val sessions = this.state as List<Any?>
                LazyColumnExtKt.lazyItem(view, "kopf", SearchListSingletons.header)
                LazyColumnExtKt.lazyItem(
                    view,
                    "suche",
                    ComposableContent(true, -234087769, ScreenContentLambda(state, 13)),
                )
                // The empty-state item is added only when there are no sessions, yet the session
                // interval below is still added with size 0.
                if (sessions.isEmpty()) {
                    LazyColumnExtKt.lazyItem(view, "leer", SearchListSingletons.emptyState)
                }
                val keyLookup = ItemKeyLookup(7)
                val size = sessions.size
                // One interval covers all sessions: size sets the item count, and the key, content
                // type and item content all read from the same list.
                val key = P1_2(keyLookup, 25, sessions)
                val contentType = ItemContentType(sessions, 0)
                val itemContent = ComposableContent(true, -632812321, ListItemContent(sessions, mode, 0))
                view.intervals.addInterval(size, LazyItemInterval(key, contentType, itemContent))
                return Unit
            }
            else -> {
                // Returns a copy of the order whose contact name, phone and email come from state,
                // extra and target in that order, each passed through StringChecks.trim; every
                // other field is kept.
                val entity = o as OrderEntity
                return entity.copy(
                    contactName = StringChecks.trim(state as String).toString(),
                    contactPhone = StringChecks.trim(extra as String).toString(),
                    contactEmail = StringChecks.trim(target as String).toString(),
                )
            }
        }
    }
}
