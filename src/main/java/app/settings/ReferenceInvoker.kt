/*
 * Routes a one-argument call to one of many branches chosen by caseIndex, casting the bound
 * receiver to the type that branch expects and applying the argument to it. Most branches clean up
 * the input and write a copied state object back into a view model's mutable state. Three branches
 * launch coroutines in viewModelScope, and two work with the focus system. caseIndex, the receiver
 * and the argument type must agree, or the casts throw ClassCastException.
 */
package app.settings

import C0.b_2
import C0.d_2
import E0.L_2
import O6.k0_2
import O6.i
import android.view.FocusFinder
import androidx.compose.ui.platform.t_2
import androidx.lifecycle.viewModelScope
import app.branding2.OnboardingViewModel
import app.formular.FormViewModel
import app.logo.EntityFieldSetter
import app.outbox.EntityUpdate
import app.outbox.OutboxViewModel
import app.pin.DeviceSettingsViewModel
import app.provisioning.ui.MailSettingsViewModel
import app.signature.SignatureViewModel
import app.sync.settings.AutoSyncToggleUpdate
import app.sync.settings.DeviceSyncViewModel
import app.sync.settings.SaveMasterHostAction
import app.sync.settings.WifiOnlySyncToggleUpdate
import kotlinx.coroutines.launch
import v5.a_2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * caseIndex is fixed at construction. Any value outside 0 to 28, negatives included, falls to the
 * else branch, so a wrong index fails only when that branch's casts do not match.
 */
class ReferenceInvoker(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int, val caseIndex: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any?, v5.k_2, C5.g_2, app.functions.DestinationListener, app.reflect.FunctionAdapter {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val text = p1 as String
                val vm = receiver as DeviceSettingsViewModel
                // Keeps digits only and caps the result at 12, so "12-34ab5" becomes "12345". The
                // error text is then reset on each edit.
                vm.pin.value = text.filter { it.isDigit() }.take(12)
                vm.pinError.value = ""
            }
            1 -> {
                val text = p1 as String
                val vm = receiver as DeviceSettingsViewModel
                vm.pinConfirmation.value = text.filter { it.isDigit() }.take(12)
                vm.pinError.value = ""
            }
            2 -> {
                val text = p1 as String
                val vm = receiver as FormViewModel
                val s = vm.uiState.value
                // If draft is null, the safe call keeps it null, yet uiState is still given a new
                // copy of the state.
                vm.uiState.value = s.copy(draft = s.draft?.copy(name = text))
            }
            3 -> {
                val text = p1 as String
                val vm = receiver as FormViewModel
                val s = vm.uiState.value
                vm.uiState.value = s.copy(draft = s.draft?.copy(description = text))
            }
            4 -> {
                val checked = p1 as Boolean
                val vm = receiver as FormViewModel
                val s = vm.uiState.value
                vm.uiState.value = s.copy(draft = s.draft?.copy(isActive = checked))
            }
            5 -> {
                // The Throwable is handed to the receiver's i; this branch changes no view model
                // state.
                val err = p1 as Throwable
                (receiver as k0_2).i(err)
            }
            6 -> {
                val text = p1 as String
                val vm = receiver as MailSettingsViewModel
                vm.mailDraftState.value = vm.mailDraftState.value.copy(displayName = text)
            }
            7 -> {
                val text = p1 as String
                val vm = receiver as MailSettingsViewModel
                // Upper-cases the prefix without filtering or capping it, unlike branch 13.
                vm.mailDraftState.value = vm.mailDraftState.value.copy(employeePrefix = text.uppercase())
            }
            8 -> {
                val text = p1 as String
                val vm = receiver as MailSettingsViewModel
                // Strips non-digits without a length cap, so "12a3" becomes "123".
                vm.mailDraftState.value = vm.mailDraftState.value.copy(pin = text.filter { it.isDigit() })
            }
            9 -> {
                val text = p1 as String
                val vm = receiver as MailSettingsViewModel
                vm.mailDraftState.value = vm.mailDraftState.value.copy(pinConfirmation = text.filter { it.isDigit() })
            }
            10 -> {
                val text = p1 as String
                val vm = receiver as OnboardingViewModel
                // The password is stored as typed, without trimming, and any shown error is
                // cleared.
                vm.uiState.value = vm.uiState.value.copy(smtpPassword = text, error = "")
            }
            11 -> {
                val text = p1 as String
                val vm = receiver as OnboardingViewModel
                vm.uiState.value = vm.uiState.value.copy(smtpTestRecipient = text.trim())
            }
            12 -> {
                val checked = p1 as Boolean
                val vm = receiver as OnboardingViewModel
                vm.uiState.value = vm.uiState.value.copy(userManagementEnabled = checked, error = "")
            }
            13 -> {
                val text = p1 as String
                val vm = receiver as OnboardingViewModel
                // Filters, then takes 6, then upper-cases: " ab-c12x9 " becomes "abc12x9", then
                // "abc12x", then "ABC12X".
                vm.uiState.value = vm.uiState.value.copy(employeePrefix = text.filter { it.isLetterOrDigit() }.take(6).uppercase())
            }
            14 -> {
                val text = p1 as String
                val vm = receiver as OnboardingViewModel
                vm.uiState.value = vm.uiState.value.copy(adminPin = text.filter { it.isDigit() }.take(12), error = "")
            }
            15 -> {
                val text = p1 as String
                val vm = receiver as OnboardingViewModel
                vm.uiState.value = vm.uiState.value.copy(adminPinRepeat = text.filter { it.isDigit() }.take(12), error = "")
            }
            16 -> {
                val text = p1 as String
                val vm = receiver as SignatureViewModel
                vm.state.value = vm.state.value.copy(signerName = text, errorText = "")
            }
            17 -> {
                // Because of generic erasure, this cast checks only that p1 is a List; a wrong
                // element type fails only when the strokes are read later.
                val strokes = p1 as List<app.signature.Stroke>
                val vm = receiver as SignatureViewModel
                vm.state.value = vm.state.value.copy(strokes = strokes, errorText = "")
            }
            18 -> {
                val consent = p1 as Boolean
                val vm = receiver as SignatureViewModel
                vm.state.value = vm.state.value.copy(consentGiven = consent, errorText = "")
            }
            19 -> {
                val text = p1 as String
                val vm = receiver as DeviceSyncViewModel
                vm.clientState.value = vm.clientState.value.copy(employeeName = text)
            }
            20 -> {
                val text = p1 as String
                val vm = receiver as DeviceSyncViewModel
                vm.clientState.value = vm.clientState.value.copy(employeePrefix = text)
            }
            21 -> {
                val text = p1 as String
                val vm = receiver as DeviceSyncViewModel
                vm.clientState.value = vm.clientState.value.copy(deviceName = text)
            }
            22 -> {
                val text = p1 as String
                val vm = receiver as DeviceSyncViewModel
                // Only the host input is trimmed here; nothing is saved until branch 23 runs.
                vm.masterHostInput.value = text.trim()
            }
            23 -> {
                val text = p1 as String
                val vm = receiver as DeviceSyncViewModel
                // invoke returns before the save finishes; the work is cancelled if the view
                // model's scope is cleared.
                vm.viewModelScope.launch(block = SaveMasterHostAction(text, vm, null))
            }
            24 -> {
                val checked = p1 as Boolean
                val vm = receiver as DeviceSyncViewModel
                // The toggle value is passed into the coroutine, so the launched work sees the
                // value from the moment of the call.
                vm.viewModelScope.launch(block = AutoSyncToggleUpdate(vm, checked, null))
            }
            25 -> {
                val checked = p1 as Boolean
                val vm = receiver as DeviceSyncViewModel
                vm.viewModelScope.launch(block = WifiOnlySyncToggleUpdate(vm, checked, null))
            }
            26 -> {
                val handler = p1 as a_2
                val view = receiver as t_2
                val rk = view.rk
                // Calls c with the handler only when i returns false for it, so a repeated call
                // with a handler for which i is true changes nothing.
                if (!rk.i(handler)) {
                    rk.c(handler)
                }
            }
            27 -> {
                val dir = (p1 as b_2).a
                val view = receiver as t_2
                // For these two direction values the branch returns false right away and runs no
                // focus search.
                if (b_2.a(dir, 7) || b_2.a(dir, 8)) {
                    return false
                }
                // A direction that d_2.J cannot convert stops the call with an
                // IllegalStateException instead of passing a null direction to FocusFinder.
                val androidDir = d_2.J(dir)?.toInt() ?: throw IllegalStateException("Invalid focus direction")
                // rect stays null when view.u() returns null, and that choice picks the search
                // path below.
                val rect = view.u()?.let { L_2.z(it) }
                val finder = FocusFinder.getInstance()
                // Search from the focused rect when one is known, otherwise from the currently focused view
                val nextFocus = if (rect == null) {
                    finder.findNextFocus(view, view.findFocus(), androidDir)
                } else {
                    finder.findNextFocusFromRect(view, rect, androidDir)
                }
                // Yields true only when a next view is found and d_2.E returns true for it; a
                // missing target gives false.
                return nextFocus?.let { d_2.E(it, androidDir, rect) } == true
            }
            28 -> {
                val text = p1 as String
                val vm = receiver as OutboxViewModel
                // Hands the text and the value 3 to the outbox view model in a single update
                // object.
                vm.updateOutboxState(EntityUpdate(text, 3))
            }
            else -> {
                // Every unmatched caseIndex lands here and expects a String argument and an
                // OutboxViewModel receiver.
                val text = p1 as String
                val vm = receiver as OutboxViewModel
                vm.updateOutboxState(EntityFieldSetter(text, 25))
            }
        }
        // All branches except 27 reach this line, so callers get Unit from them and a Boolean only
        // from the focus branch.
        return Unit
    }
}
