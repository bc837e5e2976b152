/*
 * Renders a German-labelled image annotation screen for a MediaAnnotationViewModel as one column.
 * From top to bottom it holds a header row with back and save buttons, optional error and message
 * cards, the image with an annotation overlay or a loading text, tool chips, color and
 * stroke-width swatches, two buttons that depend on the strokes, a caption section and a final
 * button. Every displayed value is read from the view model's uiState through unwrapState at the
 * point of use. Clicks go to callback objects bound to the resolved view model; each is kept in a
 * composer slot and rebuilt when the view model or the item's own value changes. A remembered
 * AnnotationPoint? holder is written through the overlay's second callback and opens a dialog
 * while it is non-null.
 */
@file:JvmName("AnnotationScreenKt")

package app.channel

import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.material3.V2_2
import androidx.compose.material3.e4_2
import androidx.compose.material3.q0_2
import app.ui.forms.ContentLambda
import app.ui.forms.DeferredAction
import app.ui.forms.StateWriter
import app.ui.screens.AnnotationInputHandler
import app.ui.screens.DocumentResetAction
import app.ui.screens.MediaAnnotationUiState
import app.ui.screens.MediaAnnotationViewModel
import app.ui.screens.OpacityUpdater
import app.ui.screens.ResetStateAction
import app.ui.screens.ScreenContent
import app.ui.screens.ScreenContentLambda
import app.ui.screens.SecondaryActionItems
import app.ui.screens.SectionComposable
import app.ui.extras.EmptyExtras
import app.files.AnnotationTool
import app.annotation.AnnotationRenderer
import app.callbacks.Callback
import app.callbacks.ValueCallback
import app.colorspace.FocusRects
import app.colorspace.SolidBrush
import app.fonts.FontWeights
import app.lambdas.LambdaFactory
import app.layouts.Arrangements
import app.layouts.Boxes
import app.layouts.ComposeNodeFactory
import app.layouts.PaddingModifierFactory
import app.layouts.RowPolicies
import app.layouts.RowScopes
import app.layouts.Spacing
import app.layouts.Weights
import app.modifiers.Alignments
import app.modifiers.LayoutModifiers
import app.modifiers.ModifierResolver
import app.export.sheets.AdminScreenLambda
import app.compose.ComposeNodeUpdater
import app.shapes.Shapes
import app.text.TextChecks
import app.theme.Dimens
import app.units.Dimension
import app.util2.rememberHiltViewModelFactory
import ui.viewmodel.ViewModelStoreProvider
import app.forms3.FormSections
import app.forms3.TourScreens
import de.norvoto.pro.core.media.AnnotationPoint

/**
 * changedFlags carries two change bits per parameter: bits 1-2 (mask 6) for onClose and bits 4-5
 * (mask 48) for viewModel. Bit 0 is added by the restart lambda at the end. The body works with
 * current, the view model actually resolved, which can differ from the viewModel argument.
 */
fun AnnotationScreen(onClose: Callback, viewModel: MediaAnnotationViewModel, composer: androidx.compose.runtime.n_2, changedFlags: Int) {
    val captureCompose = composer as androidx.compose.runtime.q_2
    captureCompose.W(-1762117531)
    var flags = changedFlags
    // When the caller left onClose's bits clear, they are filled in here: 4 when i(onClose)
    // returns true, 2 otherwise.
    if ((changedFlags and 6) == 0) {
        flags = flags or (if (captureCompose.i(onClose)) 4 else 2)
    }
    // The viewModel bits are set to 16 without any comparison, so this step never marks the view
    // model as changed.
    if ((changedFlags and 48) == 0) {
        flags = flags or 16
    }
    // Only bits 0, 1 and 4 (mask 19) decide whether the body may be skipped. changedFlags 0 with
    // i(onClose) false gives 2 or 16 = 18, so the body is skipped only when C() is true. With
    // i(onClose) true it gives 20, masked to 16, so the body runs. Any call with bit 0 set masks
    // to 17 or 19, never 18.
    val bit1 = flags and 19
    var current: MediaAnnotationViewModel = viewModel
    if (bit1 != 18 || !captureCompose.C()) {
        captureCompose.R()
        val dispatchFlags: Int
        // The viewModel argument is kept only when bit 0 of changedFlags is set and
        // captureCompose.A() is false. Otherwise it is ignored and a MediaAnnotationViewModel is
        // obtained through the Hilt factory of the current store owner.
        // This signature has no default mask: the caller always passes the view model (the route
        // passes hiltViewModel()), so it is kept; the stand-in composer reports defaults as invalid.
        if ((changedFlags and 1) != 0 || captureCompose.A()) {
            // Reached when bit 0 of changedFlags is set or A() returns true, and the argument is
            // then used as is. Both branches clear mask 112 (bits 4-6), so only onClose's bits
            // travel on in dispatchFlags.
            captureCompose.P()
            current = viewModel
            dispatchFlags = flags and 112.inv()
        } else {
            captureCompose.V(1890788296)
            // Lookup path: the store owner comes from ViewModelStoreProvider. If there is none, an
            // IllegalStateException is thrown before any factory or view model is built.
            val previewInWindow = ViewModelStoreProvider.currentViewModelStoreOwner(captureCompose)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = rememberHiltViewModelFactory(previewInWindow)
            captureCompose.V(1729797275)
            // Creation extras come from the owner's c() when the owner is an
            // androidx.lifecycle.j_2, and from EmptyExtras.instance otherwise. The extras and the
            // Hilt factory go to ViewModelLookup.obtain, and its result is cast to
            // MediaAnnotationViewModel.
            val defaultExtras = if (previewInWindow is androidx.lifecycle.j_2) (previewInWindow as androidx.lifecycle.j_2).c() else EmptyExtras.instance
            val vm = ViewModelLookup.obtain(MediaAnnotationViewModel::class.java, previewInWindow, factory, defaultExtras, captureCompose)
            captureCompose.q(false)
            captureCompose.q(false)
            current = vm as MediaAnnotationViewModel
            dispatchFlags = flags and 112.inv()
        }
        captureCompose.r()
        // Later reads call unwrapState(state) each time instead of keeping one snapshot, so every
        // field shown is taken from the value current.uiState holds at that read.
        val state = CustomerLookupResult.collect(current.uiState, captureCompose)
        captureCompose.U(-1083313680)
        // Holder for the pending AnnotationPoint?. It is built with a null value only when L()
        // yields the m_2.a marker; otherwise the stored holder is reused. StateWriter receives it
        // as the overlay's second callback, ResetStateAction receives it as the dialog's dismiss
        // action, and the block at the end opens the dialog while its value is non-null.
        var rememberedDrawPoint = captureCompose.L()
        if (rememberedDrawPoint == androidx.compose.runtime.m_2.a) {
            val hoisted = androidx.compose.runtime.d_2.N(null, androidx.compose.runtime.W_2.r)
            rememberedDrawPoint = hoisted
            captureCompose.e0(hoisted)
        }
        val drawPointOriginalBinding = rememberedDrawPoint as androidx.compose.runtime.b0_2<Any?>
        captureCompose.q(false)
        // scrollableSlot is the base modifier that almost every child chain below starts from.
        // verticalScrollModifiers goes both into a_2.a here and into the annotation overlay.
        val scrollableSlot = LayoutModifiers.empty
        val verticalScrollModifiers = c_2.b
        val painter = androidx.compose.material3.s0_2.a
        val sheetBackgroundColor = (captureCompose.l(painter) as q0_2).p
        val containerShape = FocusRects.defaultShape
        // The outer column's modifier combines c_2.b with the q0_2.p theme color, read from the
        // s0_2.a local, and FocusRects.defaultShape. The painter local and containerShape are
        // reused further down.
        var bottomPadding = a_2.a(verticalScrollModifiers, sheetBackgroundColor, containerShape)
        val defaultPadding = Arrangements.column
        val pinnedLayoutClickSlot = Alignments.column
        var corners = ComposeNodeFactory.column(defaultPadding, pinnedLayoutClickSlot, captureCompose, 0)
        // Every layout node in this function is emitted with the same steps. The key and n() are
        // read and the modifier resolved before Y(). Then m(...) or h0() runs depending on P.
        // Three d_2.U calls store the policy, the n() value and the resolved modifier in their j_2
        // slots. ComposeNodeUpdater.update runs only when P is set or L() differs from the key.
        val compositeId = captureCompose.Q_3
        val currentRoot = captureCompose.n()
        val bitmapPreviewPadding = ModifierResolver.resolve(captureCompose, bottomPadding)
        val headerHeight = androidx.compose.ui.node.j_2.b
        captureCompose.Y()
        if (captureCompose.P) {
            captureCompose.m(headerHeight)
        } else {
            captureCompose.h0()
        }
        val toolStrip = androidx.compose.ui.node.j_2.f
        androidx.compose.runtime.d_2.U(captureCompose, corners, toolStrip)
        val colorPalette = androidx.compose.ui.node.j_2.e
        androidx.compose.runtime.d_2.U(captureCompose, currentRoot, colorPalette)
        val updateComposition = androidx.compose.ui.node.j_2.g
        if (captureCompose.P || captureCompose.L() != compositeId) {
            ComposeNodeUpdater.update(compositeId, captureCompose, compositeId, updateComposition)
        }
        val bottomSlotFactory = androidx.compose.ui.node.j_2.d
        androidx.compose.runtime.d_2.U(captureCompose, bitmapPreviewPadding, bottomSlotFactory)
        // Top bar with close and save actions
        var overlayModifier = c_2.c(scrollableSlot, 1.0f)
        val gridEntries = overlayModifier
        val sheetSurface = b_2.i(gridEntries, 4.0f, 4.0f)
        val canvasModifier = Alignments.headerRow
        var id = RowPolicies.row(Arrangements.headerRow, canvasModifier, captureCompose, 54)
        val defaultFactory = captureCompose.Q_3
        var insets = captureCompose.n()
        var strokes = ModifierResolver.resolve(captureCompose, sheetSurface)
        captureCompose.Y()
        if (captureCompose.P) {
            captureCompose.m(headerHeight)
        } else {
            captureCompose.h0()
        }
        androidx.compose.runtime.d_2.U(captureCompose, id, toolStrip)
        androidx.compose.runtime.d_2.U(captureCompose, insets, colorPalette)
        if (captureCompose.P || captureCompose.L() != defaultFactory) {
            ComposeNodeUpdater.update(defaultFactory, captureCompose, defaultFactory, updateComposition)
        }
        androidx.compose.runtime.d_2.U(captureCompose, strokes, bottomSlotFactory)
        // Back button: onClose is passed with dispatchFlags and 14, so bits 1-3 carry the onClose
        // change state worked out above, joined with the constant 196608.
        androidx.compose.material3.V2_2.e(onClose, null, false, null, null, SecondaryActionItems.backActionItem, captureCompose, (dispatchFlags and 14) or 196608, 30)
        val titleStyle = androidx.compose.material3.f4_2.a
        val textStyle = (captureCompose.l(titleStyle) as e4_2).h
        // The title text uses FontWeights.title and the h style of the e4_2 value read from the
        // f4_2.a local.
        androidx.compose.material3.y3_2.b("Bild beschriften", null, 0L, 0L, null, FontWeights.title, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, captureCompose, 196614, 0, 65502)
        // The inner title row uses Arrangements.titleRow and the header alignment. It holds the
        // two TourScreens calls, made with null and zero arguments and masks 31 and 7.
        id = RowPolicies.row(Arrangements.titleRow, canvasModifier, captureCompose, 48)
        val titleRowKey = captureCompose.Q_3
        insets = captureCompose.n()
        strokes = ModifierResolver.resolve(captureCompose, scrollableSlot)
        captureCompose.Y()
        if (captureCompose.P) {
            captureCompose.m(headerHeight)
        } else {
            captureCompose.h0()
        }
        androidx.compose.runtime.d_2.U(captureCompose, id, toolStrip)
        androidx.compose.runtime.d_2.U(captureCompose, insets, colorPalette)
        if (captureCompose.P || captureCompose.L() != titleRowKey) {
            ComposeNodeUpdater.update(titleRowKey, captureCompose, titleRowKey, updateComposition)
        }
        androidx.compose.runtime.d_2.U(captureCompose, strokes, bottomSlotFactory)
        TourScreens.TourRoute(null, null, 0L, null, null, captureCompose, 0, 31)
        TourScreens.TourPrompt(null, null, 0L, captureCompose, 0, 7)
        captureCompose.U(1804413358)
        val currentViewModel = current
        // The save callback is rebuilt when i(currentViewModel) reports a change or the slot still
        // holds the m_2.a marker. This way a different view model gets a DocumentResetAction bound
        // to it rather than to the old one.
        val useZ = captureCompose.i(currentViewModel)
        var currentNowHere = captureCompose.L()
        if (useZ || currentNowHere == androidx.compose.runtime.m_2.a) {
            val hoisted = DocumentResetAction(currentViewModel, 0)
            currentNowHere = hoisted
            captureCompose.e0(hoisted)
        }
        val currentNow = currentNowHere as Callback
        captureCompose.q(false)
        // Save is enabled only while isBusy is false; the masks 196608 and 26 are passed
        // unchanged.
        androidx.compose.material3.V2_2.e(currentNow, null, !unwrapState(state).isBusy, null, null, SecondaryActionItems.saveActionItem, captureCompose, 196608, 26)
        captureCompose.q(true)
        captureCompose.q(true)
        captureCompose.U(1385771973)
        // The error card appears only when TextChecks.isBlankText says error is not blank. It
        // takes the q0_2.y theme color and SectionComposable(state, 1) as content, and 12.0f from
        // b_2.j with mask 2.
        if (!TextChecks.isBlankText(unwrapState(state).error)) {
            val fullWidth = c_2.c(scrollableSlot, 1.0f)
            overlayModifier = b_2.j(fullWidth, 12.0f, 0.0f, 2)
            androidx.compose.material3.q3_2.a(overlayModifier, null, (captureCompose.l(painter) as q0_2).y, 0L, 0.0f, 0.0f, null, LambdaFactory.composable(-1672097479, SectionComposable(state, 1), captureCompose), captureCompose, 12582918, 122)
        }
        captureCompose.q(false)
        captureCompose.U(1385789969)
        // The message card follows the same rules as the error card, with q0_2.h as color and
        // SectionComposable(state, 2). The two checks are independent, so both cards can show at
        // once.
        if (!TextChecks.isBlankText(unwrapState(state).message)) {
            val fullWidth = c_2.c(scrollableSlot, 1.0f)
            overlayModifier = b_2.j(fullWidth, 12.0f, 0.0f, 2)
            androidx.compose.material3.q3_2.a(overlayModifier, null, (captureCompose.l(painter) as q0_2).h, 0L, 0.0f, 0.0f, null, LambdaFactory.composable(370783330, SectionComposable(state, 2), captureCompose), captureCompose, 12582918, 122)
        }
        captureCompose.q(false)
        // Image with the annotation canvas, or a loading text until the bitmap and its size are known
        val imageArea = c_2.c(scrollableSlot, 1.0f)
        // Image box: full width, passed through PaddingModifierFactory.create, then b_2.h with
        // 8.0f, then combined with Dimens.imageBackground and the same container shape as the
        // outer column. Its box policy comes from Alignments.box with false.
        overlayModifier = b_2.h(PaddingModifierFactory.create(imageArea), 8.0f)
        val selectedColor = Dimens.imageBackground
        val bitmapPreviewBorder = a_2.a(overlayModifier, selectedColor, containerShape)
        val paletteOverlay = Alignments.box
        var currentDefaultFactory = Boxes.policy(paletteOverlay, false)
        var overlayMenuContent = captureCompose.Q_3
        var canvasContent = captureCompose.n()
        var colorComposable = ModifierResolver.resolve(captureCompose, bitmapPreviewBorder)
        captureCompose.Y()
        if (captureCompose.P) {
            captureCompose.m(headerHeight)
        } else {
            captureCompose.h0()
        }
        androidx.compose.runtime.d_2.U(captureCompose, currentDefaultFactory, toolStrip)
        androidx.compose.runtime.d_2.U(captureCompose, canvasContent, colorPalette)
        if (captureCompose.P || captureCompose.L() != overlayMenuContent) {
            ComposeNodeUpdater.update(overlayMenuContent, captureCompose, overlayMenuContent, updateComposition)
        }
        androidx.compose.runtime.d_2.U(captureCompose, colorComposable, bottomSlotFactory)
        // Any missing piece shows the loading text. A bitmap with imageWidth 1024 and imageHeight
        // 0 still takes this branch, since both sizes must be above zero.
        if (unwrapState(state).bitmap == null || unwrapState(state).imageWidth <= 0 || unwrapState(state).imageHeight <= 0) {
            captureCompose.U(-556577303)
            androidx.compose.material3.y3_2.b("Das Bild wird geladen ...", null, Dimens.loadingText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (captureCompose.l(titleStyle) as e4_2).k, captureCompose, 390, 0, 65530)
            captureCompose.q(false)
        } else {
            captureCompose.U(-557184035)
            // Each value is read once here and passed by position to drawAnnotationOverlay in this
            // order. The mask 905969664 goes with them unchanged.
            val preview = unwrapState(state).bitmap
            val previewWidth = unwrapState(state).imageWidth
            val previewHeight = unwrapState(state).imageHeight
            val annotationDocument = unwrapState(state).document
            val selectedTool = unwrapState(state).tool
            val selectedColorArgb = unwrapState(state).colorArgb
            val annotationStrokeWidth = unwrapState(state).strokeWidthPx
            captureCompose.U(-433603004)
            val currentViewModelHere = current
            // The first overlay callback, an AnnotationInputHandler bound to the view model, is
            // rebuilt whenever i reports a changed view model.
            val useCopy = captureCompose.i(currentViewModelHere)
            var stickyNote = captureCompose.L()
            if (useCopy || stickyNote == androidx.compose.runtime.m_2.a) {
                val hoisted = AnnotationInputHandler(currentViewModelHere, 0)
                stickyNote = hoisted
                captureCompose.e0(hoisted)
            }
            val annotationInputHandler = stickyNote as ValueCallback
            // Unlike the view model callbacks, the StateWriter is created only when the slot holds
            // the m_2.a marker, with no change check. It depends only on the draw-point holder,
            // which is itself remembered once above.
            var updateActionItems = androidx.appcompat.widget.y_2.b(captureCompose, false, -433600263)
            if (updateActionItems == androidx.compose.runtime.m_2.a) {
                val hoisted = StateWriter(drawPointOriginalBinding, 2)
                updateActionItems = hoisted
                captureCompose.e0(hoisted)
            }
            val drawPointWriter = updateActionItems as ValueCallback
            captureCompose.q(false)
            AnnotationRenderer.drawAnnotationOverlay(preview, previewWidth, previewHeight, annotationDocument, selectedTool, selectedColorArgb, annotationStrokeWidth, annotationInputHandler, drawPointWriter, verticalScrollModifiers, captureCompose, 905969664)
            captureCompose.q(false)
        }
        captureCompose.q(true)
        // Tool, color and stroke width pickers
        var toolPaletteSize = 12.0f
        val toolColumnModifier = b_2.j(c_2.c(scrollableSlot, 1.0f), toolPaletteSize, 0.0f, 2)
        val elementSpacing = 6.0f
        var strokeToolPalette = Spacing(elementSpacing)
        val strokePreview = Alignments.column
        val overlayConfirmButton = ComposeNodeFactory.column(strokeToolPalette, strokePreview, captureCompose, 6)
        val previewId = captureCompose.Q_3
        val colorSwatch = captureCompose.n()
        val paletteInsets = ModifierResolver.resolve(captureCompose, toolColumnModifier)
        captureCompose.Y()
        if (captureCompose.P) {
            captureCompose.m(headerHeight)
        } else {
            captureCompose.h0()
        }
        androidx.compose.runtime.d_2.U(captureCompose, overlayConfirmButton, toolStrip)
        androidx.compose.runtime.d_2.U(captureCompose, colorSwatch, colorPalette)
        if (captureCompose.P || captureCompose.L() != previewId) {
            ComposeNodeUpdater.update(previewId, captureCompose, previewId, updateComposition)
        }
        androidx.compose.runtime.d_2.U(captureCompose, paletteInsets, bottomSlotFactory)
        // The tool row fills the width and is wrapped by ScrollSupport.scrollable, using a state
        // from ScrollSupport.rememberState. Its chips are spaced by Spacing(8.0f).
        val drawCallback = ScrollSupport.scrollable(c_2.c(scrollableSlot, 1.0f), ScrollSupport.rememberState(captureCompose))
        val toolRowSpacing = Spacing(8.0f)
        val strokeRow = Alignments.toolRow
        val triggerOpenStrokeHandler = RowPolicies.row(toolRowSpacing, strokeRow, captureCompose, 6)
        val strokeDebugSwatch = captureCompose.Q_3
        val strokePreviewManager = captureCompose.n()
        val sketchManager = ModifierResolver.resolve(captureCompose, drawCallback)
        captureCompose.Y()
        if (captureCompose.P) {
            captureCompose.m(headerHeight)
        } else {
            captureCompose.h0()
        }
        androidx.compose.runtime.d_2.U(captureCompose, triggerOpenStrokeHandler, toolStrip)
        androidx.compose.runtime.d_2.U(captureCompose, strokePreviewManager, colorPalette)
        if (captureCompose.P || captureCompose.L() != strokeDebugSwatch) {
            ComposeNodeUpdater.update(strokeDebugSwatch, captureCompose, strokeDebugSwatch, updateComposition)
        }
        androidx.compose.runtime.d_2.U(captureCompose, sketchManager, bottomSlotFactory)
        captureCompose.U(1804520808)
        // One chip is emitted per entry of strokeStyle, each cast to AnnotationTool. A chip is
        // selected when its tool equals state.tool, so duplicate entries would all show as
        // selected, and an empty list leaves the row empty.
        val toolPaletteIterator = unwrapState(state).strokeStyle.iterator()
        while (toolPaletteIterator.hasNext()) {
            val colorPreview = toolPaletteIterator.next() as AnnotationTool
            val defaultColor = unwrapState(state).tool == colorPreview
            captureCompose.U(-1851512617)
            val currentViewModelHereAgain = current
            // The callback is keyed on both the view model (i) and the tool (g). Reordering
            // strokeStyle therefore rebuilds each DeferredAction for the tool now at that position
            // instead of keeping the old one.
            val ranges = captureCompose.i(currentViewModelHereAgain) or captureCompose.g(colorPreview)
            var bitmapSaveManager = captureCompose.L()
            if (ranges || bitmapSaveManager == androidx.compose.runtime.m_2.a) {
                val hoisted = DeferredAction(currentViewModelHereAgain, 5, colorPreview)
                bitmapSaveManager = hoisted
                captureCompose.e0(hoisted)
            }
            val toolName = bitmapSaveManager as Callback
            captureCompose.q(false)
            // The chip label comes from ContentLambda with the tool and 9; mask 4088 is passed
            // unchanged.
            androidx.compose.material3.h0_2.c(defaultColor, toolName, LambdaFactory.composable(-874152542, ContentLambda(colorPreview, 9), captureCompose), null, false, null, null, null, null, null, null, null, captureCompose, 384, 0, 4088)
        }
        captureCompose.q(false)
        captureCompose.q(true)
        // A full-width row with Arrangements.headerRow and the header alignment holds the color
        // swatch row and the stroke width row.
        val bottomRowModifier = c_2.c(scrollableSlot, 1.0f)
        val bottomRowPolicy = RowPolicies.row(Arrangements.headerRow, canvasModifier, captureCompose, 54)
        // From here the nodes use the call forms d_2.H, y(), B() and j_2.a() to j_2.e() in place
        // of the property forms used above, with the steps in the same order.
        val compositeIdMessage = androidx.compose.runtime.d_2.H(captureCompose)
        val spacerId = captureCompose.y()
        val spacerPainter = ModifierResolver.resolve(captureCompose, bottomRowModifier)
        val previousColorSwatch = androidx.compose.ui.node.j_2.a()
        captureCompose.Y()
        if (captureCompose.B()) {
            captureCompose.m(previousColorSwatch)
        } else {
            captureCompose.h0()
        }
        androidx.compose.runtime.d_2.U(captureCompose, bottomRowPolicy, androidx.compose.ui.node.j_2.c())
        androidx.compose.runtime.d_2.U(captureCompose, spacerId, androidx.compose.ui.node.j_2.e())
        val statusAnimationHandler = androidx.compose.ui.node.j_2.b()
        if (captureCompose.B() || captureCompose.L() != compositeIdMessage) {
            ComposeNodeUpdater.update(compositeIdMessage, captureCompose, compositeIdMessage, statusAnimationHandler)
        }
        androidx.compose.runtime.d_2.U(captureCompose, spacerPainter, androidx.compose.ui.node.j_2.d())
        val colorRowPolicy = RowPolicies.row(Arrangements.spacing(8.0f), strokeRow, captureCompose, 6)
        val imageAnimationState = androidx.compose.runtime.d_2.H(captureCompose)
        val overlayPainter = captureCompose.y()
        val strokeDropdownPainter = ModifierResolver.resolve(captureCompose, scrollableSlot)
        val gridLineWidth = androidx.compose.ui.node.j_2.a()
        captureCompose.Y()
        if (captureCompose.B()) {
            captureCompose.m(gridLineWidth)
        } else {
            captureCompose.h0()
        }
        androidx.compose.runtime.d_2.U(captureCompose, colorRowPolicy, androidx.compose.ui.node.j_2.c())
        androidx.compose.runtime.d_2.U(captureCompose, overlayPainter, androidx.compose.ui.node.j_2.e())
        val clippingState = androidx.compose.ui.node.j_2.b()
        if (captureCompose.B() || captureCompose.L() != imageAnimationState) {
            ComposeNodeUpdater.update(imageAnimationState, captureCompose, imageAnimationState, clippingState)
        }
        androidx.compose.runtime.d_2.U(captureCompose, strokeDropdownPainter, androidx.compose.ui.node.j_2.d())
        captureCompose.U(-1851496714)
        val strokeWidthChips = unwrapState(state).colors.iterator()
        while (strokeWidthChips.hasNext()) {
            // Each color is a Number turned into an ARGB Int. The swatch is a 28.0f box filled
            // with FocusRects.colorOf of that value in Shapes.swatch.
            val selectedColorArgb = (strokeWidthChips.next() as Number).toInt()
            val swatchSize = c_2.m(scrollableSlot, 28.0f)
            val swatch = FocusRects.colorOf(selectedColorArgb)
            val selectionState = Shapes.swatch
            val swatchColor = a_2.a(swatchSize, swatch, selectionState)
            // The border width marks the selection: 3 for the color equal to state.colorArgb, 1
            // for all others. It is drawn with a SolidBrush of the q0_2.A theme color in the same
            // shape. With three colors and colorArgb equal to the second one, the widths are 1, 3,
            // 1.
            val defaultPlaceholderColor = if (unwrapState(state).colorArgb == selectedColorArgb) 3 else 1
            val padding = captureCompose.l(painter) as q0_2
            val outlineColor = padding.A
            val toolBar = SolidBrush(outlineColor)
            var styledSwatch = swatchColor.then(BorderModifierNodeElement(defaultPlaceholderColor.toFloat(), toolBar, selectionState))
            captureCompose.U(-1264685416)
            val currentViewModelHereColorSwatch = current
            // Keyed on the view model and, through e(...), on the ARGB value, so a swatch's
            // PageUpdater is rebuilt whenever the color at its position changes.
            val cacheSize = captureCompose.i(currentViewModelHereColorSwatch) or captureCompose.e(selectedColorArgb)
            var colorTagAction = captureCompose.L()
            if (cacheSize || colorTagAction == androidx.compose.runtime.m_2.a) {
                val hoisted = app.ui.screens.PageUpdater(currentViewModelHereColorSwatch, selectedColorArgb)
                colorTagAction = hoisted
                captureCompose.e0(hoisted)
            }
            val annotationHandle = colorTagAction as Callback
            captureCompose.t()
            // The swatch box takes the click through a_2.d with false, null and mask 7, and has no
            // content of its own.
            Boxes.box(a_2.d(styledSwatch, false, null, annotationHandle, 7), captureCompose, 0)
        }
        captureCompose.t()
        captureCompose.s()
        val widthRowPolicy = RowPolicies.row(Arrangements.spacing(8.0f), strokeRow, captureCompose, 6)
        val previewSwatch = androidx.compose.runtime.d_2.H(captureCompose)
        val textRenderState = captureCompose.y()
        val buttonBounds = ModifierResolver.resolve(captureCompose, scrollableSlot)
        val foregroundColor = androidx.compose.ui.node.j_2.a()
        captureCompose.Y()
        if (captureCompose.B()) {
            captureCompose.m(foregroundColor)
        } else {
            captureCompose.h0()
        }
        androidx.compose.runtime.d_2.U(captureCompose, widthRowPolicy, androidx.compose.ui.node.j_2.c())
        androidx.compose.runtime.d_2.U(captureCompose, textRenderState, androidx.compose.ui.node.j_2.e())
        val previewWidthFraction = androidx.compose.ui.node.j_2.b()
        if (captureCompose.B() || captureCompose.L() != previewSwatch) {
            ComposeNodeUpdater.update(previewSwatch, captureCompose, previewSwatch, previewWidthFraction)
        }
        androidx.compose.runtime.d_2.U(captureCompose, buttonBounds, androidx.compose.ui.node.j_2.d())
        captureCompose.U(-1851471661)
        val colorPickerState = unwrapState(state).strokeWidths.iterator()
        while (colorPickerState.hasNext()) {
            // Each width is a Number turned into a Float. Its chip is a 28.0f box in the q0_2.r
            // theme color, clicked through an OpacityUpdater keyed on the view model and, through
            // d(...), on the width.
            val selectedStrokeWidth = (colorPickerState.next() as Number).toFloat()
            val hoisted = c_2.m(scrollableSlot, 28.0f)
            val overlay = a_2.a(hoisted, (captureCompose.l(painter) as q0_2).r, Shapes.swatch)
            captureCompose.U(-1264666024)
            val panelActivity = current
            val newCopy = captureCompose.i(panelActivity) or captureCompose.d(selectedStrokeWidth)
            var recognitionText = captureCompose.L()
            if (newCopy || recognitionText == androidx.compose.runtime.m_2.a) {
                val hoisted = OpacityUpdater(panelActivity, selectedStrokeWidth)
                recognitionText = hoisted
                captureCompose.e0(hoisted)
            }
            val strokeWidthAction = recognitionText as Callback
            captureCompose.t()
            val thicknessBackgroundShape = a_2.d(overlay, false, null, strokeWidthAction, 7)
            val indicatorBrush = Boxes.policy(paletteOverlay, false)
            val strokeWidthLabel = androidx.compose.runtime.d_2.H(captureCompose)
            val strokeWidthBrush = captureCompose.y()
            val fillBounds = ModifierResolver.resolve(captureCompose, thicknessBackgroundShape)
            val strokeWidthChip = androidx.compose.ui.node.j_2.a()
            captureCompose.Y()
            if (captureCompose.B()) {
                captureCompose.m(strokeWidthChip)
            } else {
                captureCompose.h0()
            }
            androidx.compose.runtime.d_2.U(captureCompose, indicatorBrush, androidx.compose.ui.node.j_2.c())
            androidx.compose.runtime.d_2.U(captureCompose, strokeWidthBrush, androidx.compose.ui.node.j_2.e())
            val chipTintColor = androidx.compose.ui.node.j_2.b()
            if (captureCompose.B() || captureCompose.L() != strokeWidthLabel) {
                ComposeNodeUpdater.update(strokeWidthLabel, captureCompose, strokeWidthLabel, chipTintColor)
            }
            androidx.compose.runtime.d_2.U(captureCompose, fillBounds, androidx.compose.ui.node.j_2.d())
            // The preview bar is capped at 20 in both directions
            var strokeWidthDisplay = Dimension(selectedStrokeWidth)
            val maximumBadgeSize = 20.0f
            val outlineAlpha = Dimension(maximumBadgeSize)
            if (strokeWidthDisplay.compareTo(outlineAlpha) > 0) {
                strokeWidthDisplay = outlineAlpha
            }
            var colorPresets = Dimension(selectedStrokeWidth)
            val colorDebugLabel = Dimension(maximumBadgeSize)
            if (colorPresets.compareTo(colorDebugLabel) > 0) {
                colorPresets = colorDebugLabel
            }
            // Both sides use the capped value: width 6.0f gives a 6 by 6 bar, and width 32.0f
            // gives 20 by 20, which stays inside the 28.0f chip. The bar is filled with the
            // current colorArgb, so every width preview follows the selected color.
            val strokeWidthSlider = c_2.n(scrollableSlot, strokeWidthDisplay.value, colorPresets.value)
            val strokeWidthSliderState = FocusRects.colorOf(unwrapState(state).colorArgb)
            val thicknessBarShape = Shapes.swatch
            Boxes.box(a_2.a(strokeWidthSlider, strokeWidthSliderState, thicknessBarShape), captureCompose, 0)
            captureCompose.s()
        }
        captureCompose.t()
        captureCompose.s()
        captureCompose.s()
        // The action row fills the width through c_2.d. It splits its two buttons evenly, since
        // each gets weight 1.0f through RowScopes.instance.
        val imageAnnotationState = c_2.d(scrollableSlot)
        val actionRowPolicy = RowPolicies.row(Arrangements.spacing(8.0f), strokeRow, captureCompose, 6)
        val strokeDropdown = androidx.compose.runtime.d_2.H(captureCompose)
        val imageAnimationColor = captureCompose.y()
        val strokeEditorText = ModifierResolver.resolve(captureCompose, imageAnnotationState)
        val previousColorSwatchObserver = androidx.compose.ui.node.j_2.a()
        captureCompose.Y()
        if (captureCompose.B()) {
            captureCompose.m(previousColorSwatchObserver)
        } else {
            captureCompose.h0()
        }
        androidx.compose.runtime.d_2.U(captureCompose, actionRowPolicy, androidx.compose.ui.node.j_2.c())
        androidx.compose.runtime.d_2.U(captureCompose, imageAnimationColor, androidx.compose.ui.node.j_2.e())
        val documentCache = androidx.compose.ui.node.j_2.b()
        if (captureCompose.B() || captureCompose.L() != strokeDropdown) {
            ComposeNodeUpdater.update(strokeDropdown, captureCompose, strokeDropdown, documentCache)
        }
        androidx.compose.runtime.d_2.U(captureCompose, strokeEditorText, androidx.compose.ui.node.j_2.d())
        val rowInsideColumn = RowScopes.instance
        // Both buttons in this row are enabled only while document.strokes is not empty. They use
        // DocumentResetAction with 1 and 2 and the pen and eraser action items.
        val captureMarkerLocation = !unwrapState(state).document.strokes.isEmpty()
        var laneModifier = Weights.weight(rowInsideColumn, scrollableSlot, 1.0f)
        captureCompose.U(1804604536)
        val colorSwatchActivity = current
        val rating = captureCompose.i(colorSwatchActivity)
        var textColorBinding = captureCompose.L()
        if (rating || textColorBinding == androidx.compose.runtime.m_2.a) {
            val hoisted = DocumentResetAction(colorSwatchActivity, 1)
            textColorBinding = hoisted
            captureCompose.e0(hoisted)
        }
        val colorSwatchAction = textColorBinding as Callback
        captureCompose.t()
        V2_2.f(colorSwatchAction, laneModifier, captureMarkerLocation, null, null, null, null, null, null, SecondaryActionItems.penActionItem, captureCompose, 805306368, 504)
        val captureMarkerLocation2 = !unwrapState(state).document.strokes.isEmpty()
        laneModifier = Weights.weight(rowInsideColumn, scrollableSlot, 1.0f)
        captureCompose.U(1804623414)
        val strokeWrittenActivity = current
        val strokeWrittenLoop = captureCompose.i(strokeWrittenActivity)
        var strokeDebugText = captureCompose.L()
        if (strokeWrittenLoop || strokeDebugText == androidx.compose.runtime.m_2.a) {
            val hoisted = DocumentResetAction(strokeWrittenActivity, 2)
            strokeDebugText = hoisted
            captureCompose.e0(hoisted)
        }
        val strokeDebugAction = strokeDebugText as Callback
        captureCompose.t()
        V2_2.f(strokeDebugAction, laneModifier, captureMarkerLocation2, null, null, null, null, null, null, SecondaryActionItems.eraserActionItem, captureCompose, 805306368, 504)
        captureCompose.s()
        // Caption section: a title, a helper text and content built from AdminScreenLambda with
        // current, 3 and state.
        FormSections.section("Bildunterschrift", null, "Der Text steht unter dem Bild im Bericht.", null, LambdaFactory.composable(-2139318957, AdminScreenLambda(current, 3, state), captureCompose), captureCompose, 24966, 10)
        // The last button needs isBusy to be false and attachment to be non-null, so with no
        // attachment it stays disabled even when idle. It is full width with 12.0f from b_2.k, and
        // its callback is DocumentResetAction(current, 3).
        val captureMarkerLocation3 = !unwrapState(state).isBusy && unwrapState(state).attachment != null
        val debugText = c_2.d(scrollableSlot)
        laneModifier = b_2.k(debugText, 0.0f, 0.0f, 0.0f, 12.0f, 7)
        captureCompose.U(-433435281)
        val previewOverlayActivity = current
        val brightness = captureCompose.i(previewOverlayActivity)
        var brightnessTracker = captureCompose.L()
        if (brightness || brightnessTracker == androidx.compose.runtime.m_2.a) {
            val hoisted = DocumentResetAction(previewOverlayActivity, 3)
            brightnessTracker = hoisted
            captureCompose.e0(hoisted)
        }
        val brightnessAction = brightnessTracker as Callback
        captureCompose.t()
        V2_2.b(brightnessAction, laneModifier, captureMarkerLocation3, null, null, null, null, null, null, LambdaFactory.composable(1011589129, ScreenContentLambda(state, 0), captureCompose), captureCompose, 805306416, 504)
        captureCompose.s()
        captureCompose.s()
        // Dialog shown while the remembered annotation point is set
        val pendingPoint = drawPointOriginalBinding.value as AnnotationPoint?
        if (pendingPoint != null) {
            captureCompose.U(1386017026)
            val capturedPoint = pendingPoint
            // The note draft is keyed on the point through g(capturedPoint). A different point
            // gets a fresh holder starting at an empty string, while recompositions for the same
            // point keep the holder's current value.
            val accumulatedText = captureCompose.g(capturedPoint)
            var noteDraft = captureCompose.L()
            if (accumulatedText || noteDraft == androidx.compose.runtime.m_2.a) {
                val hoisted = androidx.compose.runtime.d_2.N("", androidx.compose.runtime.W_2.r)
                noteDraft = hoisted
                captureCompose.e0(hoisted)
            }
            val sharedCaptureMarkerManager = noteDraft as androidx.compose.runtime.b0_2<Any?>
            captureCompose.t()
            captureCompose.U(1386019920)
            // The dismiss action is built once, with no change check, because it needs only the
            // draw-point holder; ResetStateAction receives that holder and 2.
            var closeHandler = captureCompose.L()
            if (closeHandler == androidx.compose.runtime.m_2.a) {
                val hoisted = ResetStateAction(drawPointOriginalBinding, 2)
                closeHandler = hoisted
                captureCompose.e0(hoisted)
            }
            val captureBitmapAction = closeHandler as Callback
            captureCompose.t()
            // The dialog receives the dismiss action first, then a ScreenContent lambda holding
            // the view model, draft, state, holder and point. After that come a SectionComposable
            // over the holder, textActionItem, and a SectionComposable over the draft.
            V2_2.a(captureBitmapAction, LambdaFactory.composable(1625623089, ScreenContent(current, sharedCaptureMarkerManager, state, drawPointOriginalBinding, capturedPoint), captureCompose), null, LambdaFactory.composable(-232784973, SectionComposable(drawPointOriginalBinding, 3), captureCompose), null, SecondaryActionItems.textActionItem, LambdaFactory.composable(-872913418, SectionComposable(sharedCaptureMarkerManager, 4), captureCompose), null, 0L, 0L, 0L, 0L, 0.0f, null, captureCompose, 1772598, 0, 16276)
        }
    } else {
        // Skip branch: taken only when the masked flags equal 18 and C() is true; current then
        // stays the viewModel argument.
        captureCompose.P()
    }
    // When u() returns a non-null value, its d gets a lambda that calls this function again with
    // the same onClose, the view model resolved above and bit 0 added to changedFlags. By the
    // check before the lookup, that bit makes the call keep the resolved view model instead of
    // fetching one again.
    val bit2 = captureCompose.u()
    if (bit2 != null) {
        bit2.d = { restartComposer: androidx.compose.runtime.n_2, _: Int ->
            AnnotationScreen(onClose, current, restartComposer, changedFlags or 1)
        }
    }
}

/**
 * Reads the holder's current value and casts it. A null value or a value of another type throws
 * instead of returning.
 */
fun unwrapState(state: androidx.compose.runtime.b0_2<*>): MediaAnnotationUiState = state.value as MediaAnnotationUiState
