/*
 * Renders the article import flow by resolving an ArticleImportViewModel, reading its draftState
 * and queryState on each run, and passing those values with a set of callbacks to
 * ImportStepsKt.ImportScreen under fixed German title and description texts. Each callback is an
 * adapter naming one view-model method (createTemplate, setTemplateMessage, setMapping, check,
 * importArticles, backToMapping, backToPreview, reset) or a DispatchingAction for picked files.
 * Each one is kept in the composer's slots and rebuilt only when i(viewModel) returns true or the
 * stored value is emptySlot. The template saver and file picker come from ImportLaunchers, which
 * receive those cached callbacks.
 */
package app.util2;

import app.actions.ActionDispatcher;
import app.articles.importer.ArticleImportViewModel;
import app.importer.ArticleFields;
import app.importer.ImportFlowState;
import app.mail.settings.CallbackRefAdapter;
import app.ui.forms.ComposableSwitchLambda;
import app.ui.screens.DispatchingAction;
import java.util.List;

public abstract class ArticleImportScreenKt {
    public static final void ArticleImportScreen(x0.q_2 modifier, ArticleImportViewModel viewModel, androidx.compose.runtime.n_2 composer, int changed) {
        androidx.compose.runtime.q_2 composerImpl = (androidx.compose.runtime.q_2) composer;
        composerImpl.W(-917427357);
        // dirty starts as changed with the 2 and 4 bits set; when changed leaves mask 48 clear, 22
        // is ORed in too, so changed = 0 gives 6 | 22 = 22.
        int dirty = changed | 6;
        if ((changed & 48) == 0) {
            dirty |= 22;
        }
        // Taken only when dirty & 19 equals 18 and C() returns true; with dirty = 22, 22 & 19 =
        // 18, so a zero changed passes the first half of this test.
        if ((dirty & 19) == 18 && composerImpl.C()) {
            composerImpl.P();
        } else {
            composerImpl.R();
            // When bit 1 of changed is clear, or A() returns true, both parameters are replaced:
            // modifier by x0.n_2.a and viewModel by one created for the owner, so values passed in
            // are discarded on this path.
            if ((changed & 1) == 0 || composerImpl.A()) {
                x0.q_2 defaultModifier = x0.n_2.a;
                composerImpl.V(1890788296);
                // A null owner ends in the IllegalStateException below, so nothing after it runs.
                androidx.lifecycle.ViewModelStoreOwner owner = D1.b_2.a(composerImpl);
                if (owner != null) {
                    androidx.lifecycle.ViewModelProvider.Factory factory = ViewModelFactoryKt.viewModelFactory(owner, composerImpl);
                    composerImpl.V(1729797275);
                    // The extra argument comes from c() when the owner is an
                    // androidx.lifecycle.j_2, and is C1.a_2.b for any other owner.
                    ArticleImportViewModel createdViewModel = (ArticleImportViewModel) F2.c0_2.b(ArticleImportViewModel.class, owner, factory, owner instanceof androidx.lifecycle.j_2 ? ((androidx.lifecycle.j_2) owner).c() : C1.a_2.b, composerImpl);
                    composerImpl.q(false);
                    composerImpl.q(false);
                    // -113 is ~112, so this clears the 16, 32 and 64 bits of dirty, including the
                    // 16 added by 22 above; the other branch clears the same bits.
                    dirty &= -113;
                    viewModel = createdViewModel;
                    modifier = defaultModifier;
                } else {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
            } else {
                composerImpl.P();
                dirty &= -113;
            }
            composerImpl.r();
            // flowState wraps viewModel.draftState and messageState wraps viewModel.queryState;
            // both are read through getValue() further down, on every run of this body.
            androidx.compose.runtime.U0 flowState = F2.B_2.a(viewModel.draftState, composerImpl);
            androidx.compose.runtime.U0 messageState = F2.B_2.a(viewModel.queryState, composerImpl);
            composerImpl.U(-1932781443);
            // The same caching steps repeat for every callback: L() yields the stored value, a new
            // object is built and handed to e0 only if i(viewModel) is true or that value is
            // emptySlot, and otherwise the stored object is reused.
            boolean createTemplateInvalid = composerImpl.i(viewModel);
            Object createTemplateCached = composerImpl.L();
            androidx.compose.runtime.W_2 emptySlot = androidx.compose.runtime.m_2.a;
            if (createTemplateInvalid || createTemplateCached == emptySlot) {
                // This adapter names createTemplate with its Continuation-taking signature and is
                // cast to v5.k_2 before it reaches the template saver.
                createTemplateCached = new CallbackRefAdapter(1, viewModel, ArticleImportViewModel.class, "createTemplate", "createTemplate(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 18);
                composerImpl.e0(createTemplateCached);
            }
            C5.g_2 createTemplateRef = (C5.g_2) createTemplateCached;
            composerImpl.q(false);
            v5.k_2 createTemplate = (v5.k_2) createTemplateRef;
            composerImpl.U(-1932774975);
            boolean templateMessageInvalid = composerImpl.i(viewModel);
            Object templateMessageCached = composerImpl.L();
            if (templateMessageInvalid || templateMessageCached == emptySlot) {
                templateMessageCached = new CallbackRefAdapter(1, viewModel, ArticleImportViewModel.class, "setTemplateMessage", "setTemplateMessage(Ljava/lang/String;)V", 0, 19);
                composerImpl.e0(templateMessageCached);
            }
            C5.g_2 templateMessageRef = (C5.g_2) templateMessageCached;
            composerImpl.q(false);
            // The saver gets the create callback, the German label text and the setTemplateMessage
            // callback; its result goes to ImportScreen as rememberCreateTemplate.
            v5.a_2 rememberCreateTemplate = ImportLaunchers.rememberTemplateSaver(createTemplate, "Mustervorlage für den Artikelstamm", (v5.k_2) templateMessageRef, composerImpl);
            ImportFlowState importFlowState = (ImportFlowState) flowState.getValue();
            List fields = ArticleFields.articleFields;
            String message = (String) messageState.getValue();
            composerImpl.U(-1932758778);
            boolean filePickedInvalid = composerImpl.i(viewModel);
            Object filePickedCached = composerImpl.L();
            if (filePickedInvalid || filePickedCached == emptySlot) {
                // Unlike the other callbacks, the file callback is a DispatchingAction built from
                // viewModel and 17 rather than a named-method adapter.
                filePickedCached = new DispatchingAction(viewModel, 17);
                composerImpl.e0(filePickedCached);
            }
            v5.k_2 onFilePicked = (v5.k_2) filePickedCached;
            composerImpl.q(false);
            v5.a_2 rememberFilePicker = ImportLaunchers.rememberFilePicker(onFilePicked, composerImpl);
            composerImpl.U(-1932756807);
            boolean setMappingInvalid = composerImpl.i(viewModel);
            Object setMappingCached = composerImpl.L();
            if (setMappingInvalid || setMappingCached == emptySlot) {
                // The setMapping adapter takes one argument and is later passed on as a v5.k_2.
                setMappingCached = new CallbackRefAdapter(1, viewModel, ArticleImportViewModel.class, "setMapping", "setMapping(Lde/norvoto/pro/core/importer/ColumnMapping;)V", 0, 17);
                composerImpl.e0(setMappingCached);
            }
            C5.g_2 setMappingRef = (C5.g_2) setMappingCached;
            composerImpl.q(false);
            composerImpl.U(-1932755500);
            boolean checkInvalid = composerImpl.i(viewModel);
            Object checkCached = composerImpl.L();
            if (checkInvalid || checkCached == emptySlot) {
                // The five no-argument actions (check, importArticles, backToMapping,
                // backToPreview, reset) use ActionDispatcher with a leading 0 in place of 1 and
                // are passed on as v5.a_2.
                checkCached = new ActionDispatcher(0, viewModel, ArticleImportViewModel.class, "check", "check()V", 0, 25);
                composerImpl.e0(checkCached);
            }
            C5.g_2 checkRef = (C5.g_2) checkCached;
            composerImpl.q(false);
            composerImpl.U(-1932754307);
            boolean importInvalid = composerImpl.i(viewModel);
            Object importCached = composerImpl.L();
            if (importInvalid || importCached == emptySlot) {
                importCached = new ActionDispatcher(0, viewModel, ArticleImportViewModel.class, "importArticles", "importArticles()V", 0, 26);
                composerImpl.e0(importCached);
            }
            C5.g_2 importRef = (C5.g_2) importCached;
            composerImpl.q(false);
            composerImpl.U(-1932752612);
            boolean backToMappingInvalid = composerImpl.i(viewModel);
            Object backToMappingCached = composerImpl.L();
            if (backToMappingInvalid || backToMappingCached == emptySlot) {
                backToMappingCached = new ActionDispatcher(0, viewModel, ArticleImportViewModel.class, "backToMapping", "backToMapping()V", 0, 27);
                composerImpl.e0(backToMappingCached);
            }
            C5.g_2 backToMappingRef = (C5.g_2) backToMappingCached;
            composerImpl.q(false);
            composerImpl.U(-1932750948);
            boolean backToPreviewInvalid = composerImpl.i(viewModel);
            Object backToPreviewCached = composerImpl.L();
            if (backToPreviewInvalid || backToPreviewCached == emptySlot) {
                backToPreviewCached = new ActionDispatcher(0, viewModel, ArticleImportViewModel.class, "backToPreview", "backToPreview()V", 0, 28);
                composerImpl.e0(backToPreviewCached);
            }
            C5.g_2 backToPreviewRef = (C5.g_2) backToPreviewCached;
            composerImpl.q(false);
            composerImpl.U(-1932749548);
            boolean resetInvalid = composerImpl.i(viewModel);
            Object resetCached = composerImpl.L();
            if (resetInvalid || resetCached == emptySlot) {
                resetCached = new ActionDispatcher(0, viewModel, ArticleImportViewModel.class, "reset", "reset()V", 0, 29);
                composerImpl.e0(resetCached);
            }
            C5.g_2 resetRef = (C5.g_2) resetCached;
            composerImpl.q(false);
            // Argument order follows ImportScreen: title, description, state, field list, file
            // picker, mapping callback, five actions, modifier, template saver, message; 54 is
            // passed unchanged, and (dirty << 3) & 112 moves dirty's 2, 4 and 8 bits up to 16, 32
            // and 64.
            ImportStepsKt.ImportScreen("Artikel importieren", "Artikel, Pauschalen und Stundensätze aus einer Excel- oder CSV-Datei übernehmen. Die Spalten ordnest du selbst zu. CSV ist eine einfache Texttabelle, die Excel sofort öffnen kann.", importFlowState, fields, rememberFilePicker, (v5.k_2) setMappingRef, (v5.a_2) checkRef, (v5.a_2) importRef, (v5.a_2) backToMappingRef, (v5.a_2) backToPreviewRef, (v5.a_2) resetRef, modifier, rememberCreateTemplate, message, composerImpl, 54, (dirty << 3) & 112);
        }
        // When u() returns a scope, its d field gets a ComposableSwitchLambda holding modifier and
        // viewModel as they stand after any replacement above, plus the original changed and 22.
        androidx.compose.runtime.q0_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new ComposableSwitchLambda(modifier, viewModel, changed, 22);
        }
    }
}
