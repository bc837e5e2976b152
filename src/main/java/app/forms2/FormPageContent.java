/*
 * Renders one of two screen bodies for a two-argument composable call, chosen by kind: 0 draws the
 * form-filling section for the active template, and 1 draws the article list with an optional
 * article editor below it. FormTemplatesContent uses the second constructor and passes its
 * selectedOrderState, signatureFieldState, pendingCaptureState, photoBitmaps and signatureBitmaps
 * as selectionState, dialogState, captureState, bitmapState and extra. In the fill layout the
 * view-model callbacks are cached across passes and bundled into one FormFieldActions that every
 * field editor shares. The text below the fields comes from the completion counts in
 * FormularUiState.
 */
package app.forms2;

import app.articles.importer.ArticleListViewModel;
import app.articles.importer.ArticleUiState;
import app.channel.FormScreens;
import app.forms3.SectionCards;
import app.formular.FormViewModel;
import app.formular.FormularUiState;
import app.parts.ui.ArticleFormContent;
import app.parts.ui.ArticleListContent;
import app.settings.SignatureScreenActions;
import app.parts.ui.NewArticleAction;
import app.ui.forms.StateWriter;
import app.util.MiscUtils;
import app.util2.AppTextField;
import a1.K_2;

import android.graphics.Bitmap;

import androidx.compose.material3.V2_2;
import androidx.compose.material3.e4_2;
import androidx.compose.material3.f4_2;
import androidx.compose.material3.q0_2;
import androidx.compose.material3.s0_2;
import androidx.compose.material3.y3_2;
import androidx.compose.runtime.V0_2;
import androidx.compose.runtime.W_2;
import androidx.compose.runtime.b0_2;

import de.norvoto.pro.core.database.entity.ArticleEntity;
import de.norvoto.pro.core.database.entity.FormDefinitionEntity;
import de.norvoto.pro.core.database.model.FormField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Both layouts share the fields, so a field's meaning depends on kind. The constructor that was
 * used sets kind and decides which cast in invoke is valid for each field.
 */
public final class FormPageContent implements v5.n_2 {
    /**
     * Only 0 selects the fill layout. invoke treats every other value as the article layout,
     * including the 1 that the article constructor sets.
     */
    public final int kind;
    /**
     * For kind 0 this is the ArrayList of orders given to the dropdown. For kind 1 it is the
     * article being edited, and null hides the editor section.
     */
    public final Object source;
    public final b0_2 uiState;
    /**
     * For kind 0 this is the preselected order string shown in the dropdown. For kind 1 it is the
     * ArticleListViewModel.
     */
    public final Object subject;
    /**
     * For kind 0 this is a state whose value is a Map from field id to Bitmap, read per field as
     * the editor's second bitmap. For kind 1 it is the first callback handed to
     * ArticleListContent.
     */
    public final Object extra;
    /**
     * For kind 0 this is the FormViewModel from which every fill callback is built. For kind 1 it
     * is the second callback for ArticleListContent.
     */
    public final Object handler;
    /**
     * For kind 0 this is given to OrderLookupCallback and to the ContentBlock that saves the fill.
     * For kind 1 it is passed to ArticleListContent.
     */
    public final b0_2 selectionState;
    /**
     * For kind 0 the StateWriter is built around this state, and FormTemplatesContent shows
     * CameraCapture whenever its value is not null. For kind 1 it is passed to ArticleFormContent.
     */
    public final b0_2 dialogState;
    /**
     * For kind 0 this is combined with the launcher in SignatureScreenActions. For kind 1 it is
     * passed to ArticleFormContent.
     */
    public final b0_2 captureState;
    /**
     * For kind 0 this is a Map from field id to Bitmap, read as each editor's first bitmap. For
     * kind 1 it is handed to ArticleFormContent.
     */
    public final b0_2 bitmapState;
    /**
     * For kind 0 this is the launcher, captured with captureState in SignatureScreenActions. For
     * kind 1 it is the third callback, which goes to ArticleFormContent.
     */
    public final Object action;

    /**
     * Article layout: kind becomes 1, and the three callbacks land in extra, handler and action,
     * in that order.
     */
    public FormPageContent(ArticleEntity articleEntity, b0_2 uiState, ArticleListViewModel articleListViewModel,
            v5.a_2 firstCallback, v5.a_2 secondCallback, b0_2 selectionState, b0_2 dialogState, b0_2 captureState,
            b0_2 bitmapState, v5.a_2 thirdCallback) {
        kind = 1;
        source = articleEntity;
        this.uiState = uiState;
        subject = articleListViewModel;
        extra = firstCallback;
        handler = secondCallback;
        this.selectionState = selectionState;
        this.dialogState = dialogState;
        this.captureState = captureState;
        this.bitmapState = bitmapState;
        action = thirdCallback;
    }

    /**
     * Fill layout, called from FormTemplatesContent. selectedOrder goes to subject and the second
     * bitmap state goes to extra, not to the fields their positions suggest.
     */
    public FormPageContent(ArrayList orders, String selectedOrder, b0_2 uiState, FormViewModel formViewModel,
            c.h launcher, b0_2 selectionState, b0_2 dialogState, b0_2 captureState, b0_2 bitmapState,
            b0_2 secondBitmapState) {
        kind = 0;
        source = orders;
        subject = selectedOrder;
        this.uiState = uiState;
        handler = formViewModel;
        action = launcher;
        this.selectionState = selectionState;
        this.dialogState = dialogState;
        this.captureState = captureState;
        this.bitmapState = bitmapState;
        extra = secondBitmapState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) o;
                    androidx.compose.runtime.q_2 skippable;
                    // Skip the content when nothing changed since the last composition.
                    if ((((Number) o1).intValue() & 3) == 2
                            && (skippable = (androidx.compose.runtime.q_2) composer).C()) {
                        skippable.P();
                    } else {
                        b0_2 state = uiState;
                        FormDefinitionEntity template = ((FormularUiState) state.getValue()).getActiveDefinition();
                        // With no active template, only a hint telling the user to pick a template
                        // to fill in is drawn, and none of the callbacks below are created.
                        if (template == null) {
                            androidx.compose.runtime.q_2 composerImpl = (androidx.compose.runtime.q_2) composer;
                            composerImpl.U(1298888822);
                            K_2 style = ((e4_2) composerImpl.l(f4_2.a)).k;
                            y3_2.b("Tippe oben bei einer Vorlage auf \"Ausfüllen\", um sie auszufüllen.",
                                    null, ((q0_2) composerImpl.l(s0_2.a)).s, 0L, null, null, null, 0L, null, null, 0L,
                                    0, false, 0, 0, null, style, composerImpl, 6, 0, 65530);
                            composerImpl.q(false);
                        } else {
                            androidx.compose.runtime.q_2 composerImpl = (androidx.compose.runtime.q_2) composer;
                            composerImpl.U(1299297991);
                            composerImpl.U(734647566);
                            // The dropdown appears only when the UI state's order list is
                            // nonempty, but it lists the orders from source, which were fixed at
                            // construction.
                            boolean noOrders = ((FormularUiState) state.getValue()).getOrders().isEmpty();
                            W_2 empty = androidx.compose.runtime.m_2.a;
                            b0_2 selection = selectionState;
                            if (!noOrders) {
                                composerImpl.U(734655597);
                                boolean stateChanged = composerImpl.g(state);
                                Object remembered = composerImpl.L();
                                // OrderLookupCallback is rebuilt only when the state changed or
                                // nothing was stored yet; otherwise the stored instance is reused.
                                // The callbacks below follow the same pattern and are keyed on
                                // formViewModel, and the capture action is also keyed on the
                                // launcher.
                                if (stateChanged || remembered == empty) {
                                    remembered = new OrderLookupCallback(state, selection, 0);
                                    composerImpl.e0(remembered);
                                }
                                v5.k_2 onOrderSelected = (v5.k_2) remembered;
                                composerImpl.q(false);
                                AppTextField.Dropdown("Auftrag (optional)", (ArrayList) source, (String) subject,
                                        onOrderSelected, null, "Die Ausfüllung wird diesem Auftrag zugeordnet.",
                                        false, composerImpl, 196614, 80);
                            }
                            composerImpl.q(false);
                            composerImpl.U(734669221);
                            FormViewModel formViewModel = (FormViewModel) handler;
                            boolean changed = composerImpl.i(formViewModel);
                            Object remembered = composerImpl.L();
                            if (changed || remembered == empty) {
                                // Indexes 0, 1 and 2 choose among three update callbacks of one
                                // class. They fill the first, second and sixth slots of
                                // FormFieldActions.
                                remembered = new FieldUpdateCallback(formViewModel, 0);
                                composerImpl.e0(remembered);
                            }
                            v5.n_2 updateAction = (v5.n_2) remembered;
                            composerImpl.q(false);
                            composerImpl.U(734672507);
                            boolean changed1 = composerImpl.i(formViewModel);
                            Object remembered1 = composerImpl.L();
                            if (changed1 || remembered1 == empty) {
                                remembered1 = new FieldUpdateCallback(formViewModel, 1);
                                composerImpl.e0(remembered1);
                            }
                            v5.n_2 secondUpdateAction = (v5.n_2) remembered1;
                            Object remembered2 = androidx.appcompat.widget.y_2.b(composerImpl, false, 734677107);
                            // Unlike the others, this StateWriter has no input check, so it is
                            // built once and keeps the dialogState captured on its first pass.
                            if (remembered2 == empty) {
                                b0_2 dialog = this.dialogState;
                                remembered2 = new StateWriter(dialog, 9);
                                composerImpl.e0(remembered2);
                            }
                            v5.k_2 signatureAction = (v5.k_2) remembered2;
                            composerImpl.q(false);
                            composerImpl.U(734679813);
                            c.h launcher = (c.h) action;
                            boolean changed2 = composerImpl.i(launcher) | composerImpl.i(formViewModel);
                            Object remembered3 = composerImpl.L();
                            if (changed2 || remembered3 == empty) {
                                b0_2 capture = this.captureState;
                                // Keyed on both the launcher and the view model, since it captures
                                // both; a new launcher alone is enough to rebuild it.
                                remembered3 = new SignatureScreenActions(capture, launcher, formViewModel);
                                composerImpl.e0(remembered3);
                            }
                            v5.k_2 captureAction = (v5.k_2) remembered3;
                            composerImpl.q(false);
                            composerImpl.U(734692730);
                            boolean changed3 = composerImpl.i(formViewModel);
                            Object remembered4 = composerImpl.L();
                            if (changed3 || remembered4 == empty) {
                                // PhotoFieldRemoveCallback with index 1 fills the fifth slot of
                                // FormFieldActions, and index 2 fills the seventh.
                                remembered4 = new PhotoFieldRemoveCallback(formViewModel, 1);
                                composerImpl.e0(remembered4);
                            }
                            v5.k_2 removeAction = (v5.k_2) remembered4;
                            composerImpl.q(false);
                            composerImpl.U(734695181);
                            boolean changed4 = composerImpl.i(formViewModel);
                            Object remembered5 = composerImpl.L();
                            if (changed4 || remembered5 == empty) {
                                remembered5 = new FieldUpdateCallback(formViewModel, 2);
                                composerImpl.e0(remembered5);
                            }
                            v5.n_2 thirdUpdateAction = (v5.n_2) remembered5;
                            composerImpl.q(false);
                            composerImpl.U(734698525);
                            boolean changed5 = composerImpl.i(formViewModel);
                            Object remembered6 = composerImpl.L();
                            if (changed5 || remembered6 == empty) {
                                remembered6 = new PhotoFieldRemoveCallback(formViewModel, 2);
                                composerImpl.e0(remembered6);
                            }
                            v5.k_2 secondRemoveAction = (v5.k_2) remembered6;
                            composerImpl.q(false);
                            // One FormFieldActions is built per pass and shared by every field
                            // editor below. The argument order matters because each slot is
                            // positional.
                            FormFieldActions formFieldActions = new FormFieldActions(updateAction, secondUpdateAction,
                                    signatureAction, captureAction, removeAction, thirdUpdateAction,
                                    secondRemoveAction);
                            composerImpl.U(734702927);
                            // Fields are walked in the order produced from template.getFields()
                            // with SortOrderComparator(1), and one editor is emitted per field in
                            // that order.
                            for (FormField field : (List<FormField>) kotlin.collections.m_2.d0(template.getFields(),
                                    new SortOrderComparator(1))) {
                                // Each editor gets the value stored under its id, or an empty
                                // string when the field has no entry yet. It also gets the first
                                // bitmap, the signature path and the second bitmap looked up by
                                // the same id, and any of these can be null.
                                String value = (String) ((FormularUiState) state.getValue()).getValues().get(field.getId());
                                if (value == null) {
                                    value = "";
                                }
                                FormScreens.FormFieldValueEditor(field, value,
                                        (Bitmap) ((Map) this.bitmapState.getValue()).get(field.getId()),
                                        (String) ((FormularUiState) state.getValue()).getSignaturePaths().get(field.getId()),
                                        (Bitmap) ((Map) ((b0_2) extra).getValue()).get(field.getId()),
                                        formFieldActions, composerImpl, 0);
                            }
                            composerImpl.q(false);
                            // With 3 of 5 fields filled this reads "3 von 5 Feldern ausgefüllt.".
                            // Both counts come from getCompletion() and are not recounted here.
                            String summary = ((FormularUiState) state.getValue()).getCompletion().filled + " von "
                                    + ((FormularUiState) state.getValue()).getCompletion().total + " Feldern ausgefüllt.";
                            V0_2 typography = f4_2.a;
                            K_2 summaryStyle = ((e4_2) composerImpl.l(typography)).l;
                            V0_2 colors = s0_2.a;
                            y3_2.b(summary, null, ((q0_2) composerImpl.l(colors)).s, 0L, null, null, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, null, summaryStyle, composerImpl, 0, 0, 65530);
                            composerImpl.U(734727763);
                            // The missing-required line is drawn only when the count is above
                            // zero, and it uses a different color field from the scheme than the
                            // summary does.
                            if (((FormularUiState) state.getValue()).getCompletion().missingRequired > 0) {
                                String missing = androidx.camera.camera2.internal.y_2.d(
                                        ((FormularUiState) state.getValue()).getCompletion().missingRequired,
                                        "Es fehlen noch ", " Pflichtfelder.");
                                K_2 missingStyle = ((e4_2) composerImpl.l(typography)).l;
                                y3_2.b(missing, null, ((q0_2) composerImpl.l(colors)).w_2, 0L, null, null, null, 0L,
                                        null, null, 0L, 0, false, 0, 0, null, missingStyle, composerImpl, 0, 0, 65530);
                            }
                            composerImpl.q(false);
                            composerImpl.U(734739706);
                            boolean changed6 = composerImpl.i(formViewModel);
                            Object remembered7 = composerImpl.L();
                            if (changed6 || remembered7 == empty) {
                                // The save action captures the selection state as well as the view
                                // model, but it is keyed only on the view model.
                                remembered7 = new ContentBlock(1, formViewModel, selection);
                                composerImpl.e0(remembered7);
                            }
                            v5.a_2 onSave = (v5.a_2) remembered7;
                            composerImpl.q(false);
                            // The content passed here is FormFieldSingletons.lambda5, which is
                            // built on SaveFillButton.
                            V2_2.b(onSave, androidx.compose.foundation.layout.c_2.c(x0.n_2.a, 1.0F), false, null,
                                    null, null, null, null, null, FormFieldSingletons.lambda5, composerImpl,
                                    805306416, 508);
                            composerImpl.q(false);
                        }
                    }
                    return app.coroutines.intrinsics.G_2.a;
                }
            // Every kind other than 0 lands here. This branch casts subject, extra, handler and
            // action as the article constructor stored them.
            default:
                {
                    androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) o;
                    androidx.compose.runtime.q_2 skippable;
                    // Skip the content when nothing changed since the last composition.
                    if ((((Number) o1).intValue() & 3) == 2
                            && (skippable = (androidx.compose.runtime.q_2) composer).C()) {
                        skippable.P();
                    } else {
                        b0_2 state = uiState;
                        // The subtitle is built from allCount and a fixed suffix.
                        // ArticleListContent receives the same state, both callbacks and the
                        // selection state.
                        String countText = MiscUtils.concatIntString(((ArticleUiState) state.getValue()).allCount,
                                " Artikel auf diesem Gerät");
                        ArticleListViewModel viewModel = (ArticleListViewModel) subject;
                        t0.a_2 headerActions = t0.f_2.b(250934307, new NewArticleAction(viewModel), composer);
                        v5.a_2 secondCallback = (v5.a_2) handler;
                        b0_2 selection = selectionState;
                        v5.a_2 firstCallback = (v5.a_2) extra;
                        SectionCards.Section("Artikelstamm", null, countText, headerActions,
                                t0.f_2.b(-637103230,
                                        new ArticleListContent(viewModel, state, firstCallback, secondCallback,
                                                selection),
                                        composer),
                                composer, 27654, 2);
                        ArticleEntity articleEntity = (ArticleEntity) source;
                        // The editor section exists only when an article was passed at
                        // construction. isNewArticle picks between the new-article and edit
                        // headings for its title, and its subtitle is the article number.
                        if (articleEntity != null) {
                            String title = ((ArticleUiState) state.getValue()).isNewArticle
                                    ? "Neuer Artikel"
                                    : "Artikel bearbeiten";
                            String articleNumber = articleEntity.getArticleNumber();
                            b0_2 bitmaps = this.bitmapState;
                            v5.a_2 thirdCallback = (v5.a_2) action;
                            ArticleEntity editedArticle = (ArticleEntity) source;
                            b0_2 dialog = this.dialogState;
                            b0_2 capture = this.captureState;
                            SectionCards.Section(title, null, articleNumber, null,
                                    t0.f_2.b(-198797091,
                                            new ArticleFormContent(editedArticle, viewModel, dialog, capture, bitmaps,
                                                    thirdCallback),
                                            composer),
                                    composer, 24576, 10);
                        }
                    }
                    return app.coroutines.intrinsics.G_2.a;
                }
        }
    }
}
