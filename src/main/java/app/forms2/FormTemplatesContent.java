/*
 * Lays out the form screen as a fixed sequence of SectionCards sections: the template list,
 * editors for the template being edited, the fill section, a preview, PDF export, file import and
 * export, and saved fills. The two template editors appear only when a template is being edited,
 * and the saved-fills section appears only when savedFills is nonempty. A CameraCapture overlay
 * appears whenever signatureFieldState holds a string. All sections share one FormViewModel and
 * the FormularUiState held in uiState, and selectedOrderState goes both to the fill section, as
 * FormPageContent's selection, and to the PDF export content.
 */
package app.forms2;

import app.channel.PhotoCaptureKt;
import app.forms3.SectionCards;
import app.export.sheets.AdminScreenLambda;
import app.export.sheets.SheetLambda;
import app.settings.SignatureScreenActions;
import app.util.MiscUtils;
import app.ui.forms.ContentLambda;
import app.ui.forms.ScreenContent;
import app.ui.screens.ExportPdfContent;
import app.ui.screens.ResetStateAction;
import app.ui.screens.SectionComposable;
import app.formular.FormViewModel;
import app.formular.FormularUiState;

import android.content.Context;

import androidx.compose.runtime.W_2;
import androidx.compose.runtime.b0_2;

import de.norvoto.pro.core.database.entity.FormDefinitionEntity;

import java.util.ArrayList;

/**
 * Holds only values captured at construction; every section reads the current FormularUiState
 * through uiState during invoke.
 */
public final class FormTemplatesContent implements v5.n_2 {
    /**
     * The template open in the editor, fixed at construction; null hides both template editing
     * sections.
     */
    public final FormDefinitionEntity editedTemplate;
    public final b0_2 uiState;
    public final FormViewModel viewModel;
    public final b0_2 fieldEditState;
    public final ArrayList orders;
    /**
     * Passed on to FormPageContent as the dropdown's preselected order.
     */
    public final String selectedOrder;
    public final c.h captureLauncher;
    public final b0_2 selectedOrderState;
    /**
     * Holds a String or null. A non-null value shows CameraCapture and is passed into the save
     * action, and FormPageContent receives this state as its dialogState.
     */
    public final b0_2 signatureFieldState;
    /**
     * Given to FormPageContent as its captureState, which it pairs with captureLauncher in
     * SignatureScreenActions.
     */
    public final b0_2 pendingCaptureState;
    /**
     * photoBitmaps and signatureBitmaps become FormPageContent's bitmapState and extra, the first
     * and second bitmap maps read for each field.
     */
    public final b0_2 photoBitmaps;
    public final b0_2 signatureBitmaps;
    /**
     * Used only by the PDF export section, together with context and selectedOrderState.
     */
    public final c.h exportLauncher;
    public final Context context;
    /**
     * Passed only to the import and export section.
     */
    public final b0_2 importExportState;

    public FormTemplatesContent(FormDefinitionEntity editedTemplate, b0_2 uiState, FormViewModel viewModel,
            b0_2 fieldEditState, ArrayList orders, String selectedOrder, c.h captureLauncher,
            b0_2 selectedOrderState, b0_2 signatureFieldState, b0_2 pendingCaptureState, b0_2 photoBitmaps,
            b0_2 signatureBitmaps, c.h exportLauncher, Context context, b0_2 importExportState) {
        this.editedTemplate = editedTemplate;
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.fieldEditState = fieldEditState;
        this.orders = orders;
        this.selectedOrder = selectedOrder;
        this.captureLauncher = captureLauncher;
        this.selectedOrderState = selectedOrderState;
        this.signatureFieldState = signatureFieldState;
        this.pendingCaptureState = pendingCaptureState;
        this.photoBitmaps = photoBitmaps;
        this.signatureBitmaps = signatureBitmaps;
        this.exportLauncher = exportLauncher;
        this.context = context;
        this.importExportState = importExportState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) o;
        androidx.compose.runtime.q_2 skippable;
        // Skip the content when nothing changed since the last composition.
        if ((((Number) o1).intValue() & 3) == 2 && (skippable = (androidx.compose.runtime.q_2) composer).C()) {
            skippable.P();
        } else {
            b0_2 state = uiState;
            String countText = MiscUtils.concatIntString(((FormularUiState) state.getValue()).templateCount,
                    " Vorlagen auf diesem Gerät");
            FormViewModel viewModel = this.viewModel;
            // FormScreenContent is used three times with different arguments: index 2 for the
            // template list here, a constructor taking importExportState for the exchange section,
            // and index 1 for saved fills.
            SectionCards.Section("Vorlagen", null, countText,
                    t0.f_2.b(2042788576, new ContentLambda(viewModel, 4), composer),
                    t0.f_2.b(346765217, new FormScreenContent(2, viewModel, state), composer), composer, 27654, 2);
            androidx.compose.runtime.q_2 composerImpl = (androidx.compose.runtime.q_2) composer;
            composerImpl.U(2093259357);
            FormDefinitionEntity editedTemplate = this.editedTemplate;
            // Both editing sections depend on editedTemplate from construction, not on the state;
            // isNewTemplate only picks the title.
            if (editedTemplate != null) {
                String title = ((FormularUiState) state.getValue()).isNewTemplate
                        ? "Neue Vorlage"
                        : "Vorlage bearbeiten";
                String name = editedTemplate.getName();
                // When L6.p.I(name) is true, the placeholder replaces the name as the subtitle.
                SectionCards.Section(title, null, L6.p.I(name) ? "Noch kein Name vergeben" : name, null,
                        t0.f_2.b(1301147366, new AdminScreenLambda(editedTemplate, 7, viewModel), composerImpl),
                        composerImpl, 24576, 10);
                // The subtitle counts editFields in the UI state, not the fields of
                // editedTemplate.
                String fieldCountText = MiscUtils.concatIntString(
                        ((FormularUiState) state.getValue()).editFields.size(), " Felder in dieser Vorlage");
                b0_2 fieldEditState = this.fieldEditState;
                SectionCards.Section("Feld bearbeiten", null, fieldCountText, null,
                        t0.f_2.b(1088590735, new ScreenContent(viewModel, state, fieldEditState, 4), composerImpl),
                        composerImpl, 24582, 10);
            }
            composerImpl.q(false);
            // The fill section is drawn even without a fill template. Its subtitle then falls back
            // to a placeholder, as it also does for a template whose name is null, and
            // FormPageContent shows its own hint.
            FormDefinitionEntity fillTemplate = ((FormularUiState) state.getValue()).fillTemplate;
            String name;
            if (fillTemplate == null || (name = fillTemplate.getName()) == null) {
                name = "Noch keine Vorlage zum Ausfüllen gewählt";
            }
            ArrayList orders = this.orders;
            String selectedOrder = this.selectedOrder;
            b0_2 photoBitmaps = this.photoBitmaps;
            b0_2 signatureBitmaps = this.signatureBitmaps;
            c.h captureLauncher = this.captureLauncher;
            b0_2 selectedOrderState = this.selectedOrderState;
            b0_2 signatureFieldState = this.signatureFieldState;
            b0_2 pendingCaptureState = this.pendingCaptureState;
            // FormPageContent's argument order is positional and differs from this class's field
            // order. Several arguments share the type b0_2, so a swap would mix up the photo and
            // signature bitmaps or the selection and dialog states.
            SectionCards.Section("Formular ausfüllen", null, name, null,
                    t0.f_2.b(1948052362,
                            new FormPageContent(orders, selectedOrder, state, viewModel, captureLauncher,
                                    selectedOrderState, signatureFieldState, pendingCaptureState, photoBitmaps,
                                    signatureBitmaps),
                            composerImpl),
                    composerImpl, 24582, 10);
            b0_2 signatureState = this.signatureFieldState;
            // The string read here both gates the capture overlay and is captured by the save
            // action, which is why the save action is keyed on it.
            String value = (String) signatureState.getValue();
            composerImpl.U(2093491943);
            if (value != null) {
                composerImpl.U(734755877);
                Object remembered = composerImpl.L();
                W_2 empty = androidx.compose.runtime.m_2.a;
                // onDismiss has no input check and is built once around signatureState.
                if (remembered == empty) {
                    remembered = new ResetStateAction(signatureState, 5);
                    composerImpl.e0(remembered);
                }
                v5.a_2 onDismiss = (v5.a_2) remembered;
                composerImpl.q(false);
                composerImpl.U(734757810);
                // The save action is rebuilt when either the view model or the string changes, so
                // a new string gets a fresh save action.
                boolean changed = composerImpl.i(viewModel) | composerImpl.g(value);
                Object remembered1 = composerImpl.L();
                if (changed || remembered1 == empty) {
                    remembered1 = new SignatureScreenActions(viewModel, value, signatureState, 2);
                    composerImpl.e0(remembered1);
                }
                v5.k_2 onSave = (v5.k_2) remembered1;
                composerImpl.q(false);
                composerImpl.U(734763125);
                boolean changed1 = composerImpl.i(viewModel);
                Object remembered2 = composerImpl.L();
                if (changed1 || remembered2 == empty) {
                    // SheetLambda with index 16 and FormActionLambda with index 1 are keyed on the
                    // view model only.
                    remembered2 = new SheetLambda(viewModel, 16);
                    composerImpl.e0(remembered2);
                }
                v5.k_2 secondAction = (v5.k_2) remembered2;
                composerImpl.q(false);
                composerImpl.U(734765583);
                boolean changed2 = composerImpl.i(viewModel);
                Object remembered3 = composerImpl.L();
                if (changed2 || remembered3 == empty) {
                    remembered3 = new FormActionLambda(viewModel, 1);
                    composerImpl.e0(remembered3);
                }
                v5.a_2 closeAction = (v5.a_2) remembered3;
                composerImpl.q(false);
                PhotoCaptureKt.CameraCapture(onDismiss, onSave, secondAction, closeAction, composerImpl, 6);
            }
            composerImpl.q(false);
            // The preview content reads the same state through SectionComposable with index 8.
            SectionCards.Section("Vorschau", null, "So sieht das Formular in der Datei aus", null,
                    t0.f_2.b(1196503209, new SectionComposable(state, 8), composerImpl), composerImpl, 24966, 10);
            Context context = this.context;
            b0_2 orderState = this.selectedOrderState;
            c.h exportLauncher = this.exportLauncher;
            // ExportPdfContent with index 2 gets the view model, the state, the export launcher,
            // the context and the same selectedOrderState that the fill section uses.
            SectionCards.Section("Als PDF exportieren", null,
                    "Das PDF kann an den Kunden oder ins Büro geschickt werden", null,
                    t0.f_2.b(444954056,
                            new ExportPdfContent(viewModel, state, exportLauncher, context, orderState, 2),
                            composerImpl),
                    composerImpl, 24966, 10);
            b0_2 importExportState = this.importExportState;
            SectionCards.Section("Austauschen", null, "Vorlagen als Datei sichern oder wieder einlesen", null,
                    t0.f_2.b(-306595097, new FormScreenContent(viewModel, importExportState), composerImpl),
                    composerImpl, 24966, 10);
            // Saved fills are hidden when the list is empty, and the subtitle uses savedFillCount
            // rather than the list's size.
            if (!((FormularUiState) state.getValue()).savedFills.isEmpty()) {
                SectionCards.Section("Gespeicherte Ausfüllungen", null,
                        MiscUtils.concatIntString(((FormularUiState) state.getValue()).savedFillCount,
                                " Ausfüllungen"),
                        null, t0.f_2.b(-13703793, new FormScreenContent(1, viewModel, state), composerImpl),
                        composerImpl, 24582, 10);
            }
        }
        return app.coroutines.intrinsics.G_2.a;
    }
}
