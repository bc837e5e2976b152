/*
 * Routes one-argument callbacks from mail settings, article import, order detail, time tracking,
 * text input and focus handling to the matching view-model or handler call. Each instance holds a
 * receiver and a fixed switchId. invoke casts both the argument and the receiver to the types that
 * branch expects, then performs one update. Most branches return Unit. The key branch returns
 * whether the event was handled, the focus branches return a FocusResult, and the template
 * branches return the written File or null. A receiver or argument of the wrong type for a given
 * switchId fails at the cast.
 */
package app.mail.settings

import app.ui.screens.DispatchingAction

import app.logo.EntityFieldSetter

import app.pin.SettingsUpdate

import app.settings.DeviceSettingsUpdater

import app.spreadsheet.DocumentWriter

import app.importer.ColumnMapping

import app.timesheet.TimesheetViewModel as TimeTrackingViewModel

import app.outbox.OutboxViewModel

import app.outbox.EntityUpdate

import app.order.OrderImportService

import app.order.OrderDetailViewModel

import app.order.SetVatRateUpdate

import app.articles.importer.ArticleImportViewModel

import app.articles.importer.ArticleListViewModel

import app.keyevent.KeyEventWrapper

import app.input.KeyEventTypes

import app.export.sheets.SheetLambda

import app.actions.FocusDirection

import app.actions.FocusDirections

import app.actions.FocusResult

import app.interop.FocusHost

import app.interop.FocusHostUtils

import app.text.field.KeyTextHandler

import app.text.input.CommitTextCommand

import app.text.selection.PreparedSelection

import app.text.commands.KeyCommandAction

import app.action.ActionWrapper as DetailUpdate

import app.timetracking.DocumentSource

import de.norvoto.pro.core.database.model.OrderStatus

import android.view.FocusFinder

import android.view.KeyCharacterMap

import android.view.KeyEvent

import android.view.View

import android.view.ViewGroup

import androidx.compose.ui.node.requireOwner

import androidx.compose.ui.platform.AndroidComposeView

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.update

import kotlinx.coroutines.launch

import kotlin.jvm.internal.FunctionReferenceImpl

import kotlin.jvm.internal.Ref

import java.io.File

/**
 * Each instance binds one receiver to one branch of invoke through switchId. The remaining
 * constructor values are passed to the superclass, and the listed interfaces let the same object
 * be handed to any caller expecting one of them.
 */
class CallbackRefAdapter(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  val switchId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any?, app.reflect.FunctionRef, v5.DestinationListener, v5.k_2 {
  /**
   * The result type depends on the branch, so a caller must read it as the type its switchId
   * produces.
   */
  override fun invoke(value: Any?): Any? {
    when(switchId) {
      // Cases 0 and 1 send the same text through updateOutboxState and differ only in the second
      // EntityUpdate argument, so any difference in effect comes from how EntityUpdate uses that
      // number.
      0 -> {
        val newValue: String = value as String
        (`receiver` as OutboxViewModel).updateOutboxState(EntityUpdate(newValue, 0))
        return Unit
      }
      1 -> {
        val newValue: String = value as String
        (`receiver` as OutboxViewModel).updateOutboxState(EntityUpdate(newValue, 2))
        return Unit
      }
      // The EntityFieldSetter branches pass the raw text untrimmed and differ only in their
      // numeric argument.
      2 -> {
        val address: String = value as String
        (`receiver` as OutboxViewModel).updateSmtpConfigState(EntityFieldSetter(address, 24))
        return Unit
      }
      3 -> {
        val newValue: String = value as String
        // invalid input falls back to the standard submission port
        val port: Int = newValue.trim().toIntOrNull()?.coerceIn(1, 65535) ?: 587
        (`receiver` as OutboxViewModel).updateSmtpConfigState(DeviceSettingsUpdater(port, 8))
        return Unit
      }
      4 -> {
        val newValue: String = value as String
        (`receiver` as OutboxViewModel).updateSmtpConfigState(EntityUpdate(newValue, 1))
        return Unit
      }
      5 -> {
        val newValue: String = value as String
        val smtpConfigState = (`receiver` as OutboxViewModel).smtpConfigState
        // This branch writes smtpConfigState directly. It replaces only the draft's host and
        // clears message; when draft is null, the ?. leaves it null, so the typed host is dropped.
        smtpConfigState.value = smtpConfigState.value.copy(draft = smtpConfigState.value.draft?.copy(host = newValue), message = "")

        return Unit
      }
      6 -> {
        val text: String = value as String
        (`receiver` as OutboxViewModel).updateSmtpConfigState(EntityFieldSetter(text, 23))
        return Unit
      }
      7 -> {
        val managerName: String = value as String
        (`receiver` as OutboxViewModel).updateSmtpConfigState(EntityFieldSetter(managerName, 29))
        return Unit
      }
      8 -> {
        val pdfFooter: String = value as String
        (`receiver` as OutboxViewModel).updateSmtpConfigState(EntityFieldSetter(pdfFooter, 28))
        return Unit
      }
      9 -> {
        val newValue: Boolean = value as Boolean
        (`receiver` as OutboxViewModel).updateSmtpConfigState(SettingsUpdate(newValue, 11))
        return Unit
      }
      10 -> {
        val footerText: String = value as String
        (`receiver` as OutboxViewModel).updateSmtpConfigState(EntityFieldSetter(footerText, 26))
        return Unit
      }
      11 -> {
        val footerText: String = value as String
        (`receiver` as OutboxViewModel).updateSmtpConfigState(EntityFieldSetter(footerText, 27))
        return Unit
      }
      12 -> {
        val newValue: String = value as String
        val smtpConfigState = (`receiver` as OutboxViewModel).smtpConfigState
        // Surrounding spaces are removed before storing. Unlike the host branch, message is left
        // as it was.
        smtpConfigState.value = smtpConfigState.value.copy(testRecipient = newValue.trim())

        return Unit
      }
      13 -> {
        // This branch turns a key event into either committed text or an editing command and
        // returns true only when the event counts as handled.
        val event: KeyEvent = (value as KeyEventWrapper).event
        val handler = `receiver` as KeyTextHandler
        var consumed = true
        val commitText: CommitTextCommand?
        if (event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)) {
          val combiner = handler.deadKeyCombiner
          val unicodeChar = event.unicodeChar
          val codePoint: Int?
          if ((unicodeChar and Int.MIN_VALUE) != 0) {
            // dead key: remember the accent and wait for the next character
            combiner.deadChar = unicodeChar and 0x7fffffff
            codePoint = null
          } else {
            val pendingDeadChar = combiner.deadChar
            // A pending accent is consumed by the next character whether or not it combines.
            // getDeadChar returns 0 when there is no combined form, and then the plain character
            // is committed without the accent.
            if (pendingDeadChar != null) {
              combiner.deadChar = null
              val combined = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar)
              codePoint = if (combined == 0) unicodeChar else combined
            } else {
              codePoint = unicodeChar
            }
          }
          commitText = if (codePoint != null) {
            CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
          } else {
            null
          }
        } else {
          commitText = null
        }
        val selectionState = handler.preparedSelectionState
        val editable = handler.editable
        var handled = false
        // Typed text is applied only to an editable field. On a read-only field the event is
        // reported unhandled and no command mapping is tried.
        if (commitText != null) {
          if (editable) {
            handler.apply(listOf(commitText))
            // cachedX is reset after typing, so a value stored by earlier selection moves is not
            // reused.
            selectionState.cachedX = null
          } else {
            consumed = false
          }
          handled = consumed
        } else if (KeyEventTypes.typeOf(event) == 2) {
          val command = handler.keyMapping.map(event)
          // A command of 0 means the event has no mapping, and handled stays false.
          if (command != 0) {
            // commands 18..25 and 44..48 change the text, the others only move the selection
            val editsText = when (command) {
              in 1..17, in 26..43 -> false
              in 18..25, in 44..48 -> true
              else -> throw NullPointerException()
            }
            // Selection-only commands run even on read-only fields. Text-changing commands need
            // editable; otherwise handled stays false.
            if (!editsText || editable) {
              val consumedRef = Ref.BooleanRef()
              consumedRef.element = true
              // The action may set consumedRef to false, and that value becomes the result.
              val action = KeyCommandAction(command, handler, consumedRef)
              val layoutResult = handler.textState.layoutResult()
              val current = handler.value
              val offsetMapping = handler.offsetMapping
              // The command works on a PreparedSelection built from the current value, offset
              // mapping, layout and selection state.
              val selection = PreparedSelection(current, offsetMapping, layoutResult, selectionState)
              action.invoke(selection)
              // onValueChange fires only if the text or selection actually changed, so a command
              // with no effect causes no update.
              if (selection.selection != current.selection || selection.text != current.text) {
                val newValue = current.copy(selection.text, selection.selection)
                handler.onValueChange.invoke(newValue)
              }
              val undoManager = handler.undoManager
              if (undoManager != null) {
                // The undo snapshot flag is set after every executed command, whether or not it
                // changed anything.
                undoManager.forceNextSnapshot = true
              }
              handled = consumedRef.element
            }
          }
        }
        return handled
      }
      14 -> {
        val newValue: DocumentSource = value as DocumentSource
        (`receiver` as TimeTrackingViewModel).selectedSource.value = newValue
        return Unit
      }
      15 -> {
        // This branch handles focus entering the hosted view. If neither the view nor a descendant
        // has focus, the view is asked to take focus in the mapped Android direction from the
        // currently focused rectangle. The branch returns Default if the request succeeds and
        // Cancel if it fails.
        val direction: Int = (value as FocusDirection).value
        val host = `receiver` as FocusHost
        val view: View = FocusHostUtils.hostView(host)
        val result: FocusResult
        if (!view.isFocused && !view.hasFocus()) {
          val focusOwner = (host.requireOwner() as AndroidComposeView).focusOwner
          val embeddedView = host.requireOwner() as View
          result = if (FocusDirections.requestInteropFocus(
              view,
              FocusDirections.toAndroidFocusDirection(direction),
              FocusHostUtils.currentlyFocusedRect(focusOwner, embeddedView, view),
            )) FocusResult.Default else FocusResult.Cancel
        } else {
          result = FocusResult.Default
        }
        return result
      }
      16 -> {
        // This branch handles focus leaving the hosted view. If the view holds no focus, nothing
        // moves and Default is returned.
        val direction: Int = (value as FocusDirection).value
        val host = `receiver` as FocusHost
        val view: View = FocusHostUtils.hostView(host)
        val result: FocusResult
        if (!view.hasFocus()) {
          result = FocusResult.Default
        } else {
          val focusOwner = (host.requireOwner() as AndroidComposeView).focusOwner
          val embeddedView = host.requireOwner() as View
          // A hosted view that is not a ViewGroup has no children to move among, so focus returns
          // to the owner view. check throws IllegalStateException if that view refuses focus.
          if (view !is ViewGroup) {
            check(embeddedView.requestFocus()) { "host view did not take focus" }
            result = FocusResult.Default
          } else {
            val rect = FocusHostUtils.currentlyFocusedRect(focusOwner, embeddedView, view)
            // A direction with no Android equivalent falls back to FOCUS_DOWN.
            val androidDirection: Int = FocusDirections.toAndroidFocusDirection(direction) ?: View.FOCUS_DOWN
            val focusFinder = FocusFinder.getInstance()
            val focusedChild = host.focusedChild
            // The search runs over the owner view's hierarchy. It starts from the focused child
            // when there is one, and otherwise from the rectangle of the current focus.
            val nextView: View? = if (focusedChild != null) {
              focusFinder.findNextFocus(embeddedView as ViewGroup, focusedChild, androidDirection)
            } else {
              focusFinder.findNextFocusFromRect(embeddedView as ViewGroup, rect, androidDirection)
            }
            // If the next candidate lies inside the hosted view, focus moves there and Cancel is
            // returned. Otherwise the owner view retakes focus and Default is returned.
            if (nextView != null && FocusHostUtils.containsDescendant(view, nextView)) {
              nextView.requestFocus(androidDirection, rect)
              result = FocusResult.Cancel
            } else {
              check(embeddedView.requestFocus()) { "host view did not take focus" }
              result = FocusResult.Default
            }
          }
        }
        return result
      }
      17 -> {
        val mapping: ColumnMapping = value as ColumnMapping
        (`receiver` as ArticleImportViewModel).mappingState.setMapping(mapping)
        return Unit
      }
      18 -> {
        val viewModel = `receiver` as ArticleImportViewModel
        // runCatching turns any failure into a null result plus a status message built from the
        // exception message, using an empty string when that message is null. A successful write
        // returns the File and leaves statusMessage unchanged.
        val result = runCatching {
          val templateService = viewModel.templateService
          val file = File(templateService.storage.exportDirectory(), "FieldService-Artikelstamm-Vorlage.xlsx")
          DocumentWriter.writeWorkbook(file, SheetLambda(templateService.writer, 19))
          file
        }
        val error = result.exceptionOrNull()
        if (error != null) {
          val message = error.message
          viewModel.statusMessage.value =
            "Die Mustervorlage konnte nicht erzeugt werden: " + (message ?: "")
        }
        return result.getOrNull()
      }
      19 -> {
        val newValue: String = value as String
        (`receiver` as ArticleImportViewModel).statusMessage.value = newValue
        return Unit
      }
      20 -> {
        val newValue: String = value as String
        (`receiver` as ArticleListViewModel).searchQuery.value = newValue
        return Unit
      }
      21 -> {
        val viewModel = `receiver` as ArticleListViewModel
        // This is the same template export as branch 18, but it reports through
        // ArticleListViewModel's statusMessage.
        val result = runCatching {
          val templateService = viewModel.templateService
          val file = File(templateService.storage.exportDirectory(), "FieldService-Artikelstamm-Vorlage.xlsx")
          DocumentWriter.writeWorkbook(file, SheetLambda(templateService.writer, 19))
          file
        }
        val error = result.exceptionOrNull()
        if (error != null) {
          val message = error.message
          viewModel.statusMessage.value =
            "Die Mustervorlage konnte nicht erzeugt werden: " + (message ?: "")
        }
        return result.getOrNull()
      }
      22 -> {
        val newValue: String = value as String
        (`receiver` as ArticleListViewModel).statusMessage.value = newValue
        return Unit
      }
      23 -> {
        val id: String = value as String
        val viewModel = `receiver` as OrderDetailViewModel
        // The flag is read from the state value at the time of the call. When it is set, only
        // errorText changes and the position stays.
        if (viewModel.state.value.isSignedOrShipped) {
          // a signed order is closed and must not be edited any more
          viewModel.state.update {
            it.copy(errorText = "Der Auftrag ist unterschrieben. Er ist damit abgeschlossen und kann nicht mehr ge\u00e4ndert werden.")
          }
        } else {
          viewModel.removePosition(id)
        }
        return Unit
      }
      24 -> {
        val id: String = value as String
        val viewModel = `receiver` as OrderDetailViewModel
        // The delete runs in viewModelScope, so invoke returns Unit before it finishes, and the
        // work is cancelled if the view model is cleared.
        viewModel.viewModelScope.launch { viewModel.deleteDeliveryNote(id) }
        return Unit
      }
      25 -> {
        val id: String = value as String
        val viewModel = `receiver` as OrderDetailViewModel
        // This works like the delivery-note branch: the call returns at once and the deletion
        // completes later.
        viewModel.viewModelScope.launch { viewModel.deleteInvoice(id) }
        return Unit
      }
      26 -> {
        val status: OrderStatus = value as OrderStatus
        val viewModel = `receiver` as OrderDetailViewModel
        // The status is written into state before save runs, so the saved state already holds the
        // new status.
        val statusAction = DispatchingAction(status, 20)
        viewModel.updateState(DetailUpdate(3, statusAction))
        viewModel.save()
        return Unit
      }
      27 -> {
        val text: String = value as String
        val entityUpdate = EntityUpdate(text, 5)
        (`receiver` as OrderDetailViewModel).updateState(DetailUpdate(3, entityUpdate))
        return Unit
      }
      28 -> {
        // Any Number is accepted and widened; for example, an Int 19 becomes 19.0 before
        // SetVatRateUpdate.
        val percent: Double = (value as Number).toDouble()
        (`receiver` as OrderDetailViewModel).updateState(SetVatRateUpdate(percent))
        return Unit
      }
      else -> {
        // Any switchId outside 0 to 28, including negative ones, ends here and expects an
        // OrderImportService receiver.
        val newValue: ColumnMapping = value as ColumnMapping
        (`receiver` as OrderImportService).mappingState.setMapping(newValue)
        return Unit
      }
    }
  }
}
