/*
 * Composes the time-tracking screen and its period card. timeTrackingScreen resolves a
 * TimesheetViewModel and observes its uiState. It remembers a coroutine scope, four mutable
 * holders and several callbacks in composer slots, builds two stat entries and hands everything to
 * ImportPreviewScaffold. While the selected-entry holder is non-null it also shows a dialog.
 * periodDialog wraps eleven inputs into a Sections.card content lambda. Both functions compute
 * dirty bits, skip when nothing changed and C() permits, and then give an update scope the values
 * needed to repeat the call.
 */
package app.collections;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.format.Formats;
import app.forms3.ListEntry;
import app.forms3.Sections;
import app.forms3.StatEntry;
import app.timesheet.TimeTrackingUiState;
import app.timesheet.TimesheetViewModel;
import app.timesheet.ui.EntryDetailsText;
import app.timesheet.ui.ExportContent;
import app.timesheet.ui.PeriodDialogUpdate;
import app.timesheet.ui.TimerClickAction;
import app.timesheet.ui.TimesheetComposables;
import app.timetracking.TimePeriod;
import app.ui.forms.ComposableSwitchLambda;
import app.ui.forms.ScreenContent;
import app.ui.forms.StateWriter;
import app.ui.screens.DispatchingAction;
import app.ui.screens.ResetStateAction;
import app.ui.screens.ScreenContent2;
import app.ui.screens.SectionComposable;
import app.util2.ImportPreviewScaffoldKt;

import de.norvoto.pro.core.database.model.TimeCategory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class TimerScreens {
    public static final void periodDialog(TimePeriod category, String title, String totalTime, String billableTime, boolean checked, v5.k_2 onCategorySelected, v5.a_2 onEnd, v5.a_2 onToggle, v5.a_2 onExport, v5.a_2 onSecondToggle, v5.a_2 onStart, Composer $composer, int $changed, int $default) {
        int $dirty;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.W(-29303440);
        // Each of the first ten parameters owns a three-bit field of $changed, from 6 for category
        // up to 805306368 for onSecondToggle. onStart no longer fits in the int, so it uses the
        // low field of $default instead.
        if (($changed & 6) != 0) {
            $dirty = $changed;
        } else {
            $dirty = $changed | ($composer2.g(category) ? 4 : 2);
        }
        int $dirty2 = $dirty;
        if (($changed & 48) == 0) {
            $dirty2 |= $composer2.g(title) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty2 |= $composer2.g(totalTime) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty2 |= $composer2.g(billableTime) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty2 |= $composer2.h(checked) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty2 |= $composer2.i(onCategorySelected) ? 131072 : 65536;
        }
        if (($changed & 1572864) == 0) {
            $dirty2 |= $composer2.i(onEnd) ? 1048576 : 524288;
        }
        if (($changed & 12582912) == 0) {
            $dirty2 |= $composer2.i(onToggle) ? 8388608 : 4194304;
        }
        if (($changed & 100663296) == 0) {
            $dirty2 |= $composer2.i(onExport) ? 67108864 : 33554432;
        }
        if (($changed & 805306368) == 0) {
            $dirty2 |= $composer2.i(onSecondToggle) ? 536870912 : 268435456;
        }
        int $dirty3 = $dirty2;
        int $dirty4 = $default;
        if (($default & 6) == 0) {
            $dirty4 |= $composer2.i(onStart) ? 4 : 2;
        }
        // 306783378 is the sum of the "same" bits 2, 16, 128 … 268435456 of all ten fields, and
        // the mask adds bit 0. The card is therefore skipped only if every parameter compared
        // equal, onStart's field is 2 and C() allows it. If title changed, 32 replaces 16, the
        // masked value lacks 16, and the card is composed.
        if (($dirty3 & 306783379) != 306783378 || ($dirty4 & 3) != 2 || !$composer2.C()) {
            // ExportContent builds the card body from all eleven inputs; the heading and hint
            // texts are fixed.
            Sections.card("Zeitraum", null, "Tag, Woche oder Monat - die Auswertung richtet sich danach.", null, t0.f_2.b(-821631274, new ExportContent(onExport, totalTime, billableTime, category, onCategorySelected, onEnd, title, onToggle, onSecondToggle, checked, onStart), $composer2), $composer2, 24966, 10);
        } else {
            $composer2.P();
        }
        androidx.compose.runtime.q0_2 updateScope$app_paid$iv = $composer2.u();
        // The update scope keeps the original $changed and $default, so a re-run repeats the same
        // dirty computation.
        if (updateScope$app_paid$iv != null) {
            updateScope$app_paid$iv.d = new PeriodDialogUpdate(category, title, totalTime, billableTime, checked, onCategorySelected, onEnd, onToggle, onExport, onSecondToggle, onStart, $changed, $default);
        }
    }

    public static final void timeTrackingScreen(x0.q_2 onBack, TimesheetViewModel viewModel, Composer $composer, int $changed) {
        x0.q_2 buttonStyle;
        TimesheetViewModel viewModel2;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.W(-2089662816);
        // onBack's field is forced to 6 and is never compared. When the caller gave no viewModel
        // bits, 16 is set for it. For example, $changed 0 gives 22, and 22 & 19 is 18, so only C()
        // decides whether to skip.
        int $dirty4 = $changed | 6;
        if (($changed & 48) == 0) {
            $dirty4 = $changed | 22;
        }
        if (($dirty4 & 19) == 18 && $composer2.C()) {
            $composer2.P();
            buttonStyle = onBack;
            viewModel2 = viewModel;
        } else {
            $composer2.R();
            int $dirty;
            // The passed arguments are kept only when bit 0 of $changed is set and A() is false.
            // Otherwise both are replaced by x0.n_2.a and a store-provided TimesheetViewModel.
            // Masking with -113 clears viewModel's bits 16, 32 and 64 in both branches.
            if (($changed & 1) != 0 && !$composer2.A()) {
                $composer2.P();
                buttonStyle = onBack;
                viewModel2 = viewModel;
                $dirty = $dirty4 & (-113);
            } else {
                // Default modifier and the view model from the current ViewModelStoreOwner
                x0.n_2 buttonStyle2 = x0.n_2.a;
                $composer2.V(1890788296);
                ViewModelStoreOwner viewModelStoreOwner$iv$iv = D1.b_2.a($composer2);
                // Without a store owner, composition stops with IllegalStateException; there is no
                // fallback view model.
                if (viewModelStoreOwner$iv$iv == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory factory = H2.D4_2.a(viewModelStoreOwner$iv$iv, $composer2);
                $composer2.V(1729797275);
                // Owners that implement HasDefaultViewModelProviderFactory supply their own
                // creation extras; all others use C1.a_2.b.
                androidx.lifecycle.viewmodel.CreationExtras extras = viewModelStoreOwner$iv$iv instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner$iv$iv).getDefaultViewModelCreationExtras() : C1.a_2.b;
                ViewModel timesheetViewModel2 = F2.c0_2.b(TimesheetViewModel.class, viewModelStoreOwner$iv$iv, factory, extras, $composer2);
                $composer2.q(false);
                $composer2.q(false);
                viewModel2 = (TimesheetViewModel) timesheetViewModel2;
                $dirty = $dirty4 & (-113);
                buttonStyle = buttonStyle2;
            }
            $composer2.r();
            // state$iv is read through getValue() wherever a value is needed. The stats and entry
            // list read it here, and ScreenContent2 receives the holder itself.
            androidx.compose.runtime.b0_2 state$iv = F2.B_2.a(viewModel2.uiState, $composer2);
            Context context = (Context) $composer2.l(AndroidCompositionLocals_androidKt.b);
            Object rememberedValue = $composer2.L();
            androidx.compose.runtime.W_2 it$iv$iv$iv = androidx.compose.runtime.m_2.a;
            // The coroutine scope is created once, wrapped in a z_2 holder stored in the slot, and
            // its b field is reused on every later pass.
            if (rememberedValue == it$iv$iv$iv) {
                T6.c_2 coroutineScope = androidx.compose.runtime.d_2.A($composer2);
                androidx.compose.runtime.z_2 scopeHolder = new androidx.compose.runtime.z_2(coroutineScope);
                $composer2.e0(scopeHolder);
                rememberedValue = scopeHolder;
            }
            T6.c_2 scope$iv = ((androidx.compose.runtime.z_2) rememberedValue).b;
            $composer2.U(425150164);
            Object it$iv$iv = $composer2.L();
            androidx.compose.runtime.W_2 it$iv$iv2 = androidx.compose.runtime.W_2.r;
            // The four holders are seeded only when the slot still holds the sentinel: category
            // with ARBEITSZEIT, title and periodLabel with empty strings, selectedEntry with null.
            // Later passes read the stored holder instead of building a new one.
            if (it$iv$iv == it$iv$iv$iv) {
                it$iv$iv = androidx.compose.runtime.d_2.N(TimeCategory.ARBEITSZEIT, it$iv$iv2);
                $composer2.e0(it$iv$iv);
            }
            androidx.compose.runtime.b0_2 category$delegate = (androidx.compose.runtime.b0_2) it$iv$iv;
            Object rememberedValue2 = androidx.appcompat.widget.y_2.b($composer2, false, 425152670);
            if (rememberedValue2 == it$iv$iv$iv) {
                rememberedValue2 = androidx.compose.runtime.d_2.N("", it$iv$iv2);
                $composer2.e0(rememberedValue2);
            }
            androidx.compose.runtime.b0_2 title$delegate = (androidx.compose.runtime.b0_2) rememberedValue2;
            Object rememberedValue3 = androidx.appcompat.widget.y_2.b($composer2, false, 425154398);
            if (rememberedValue3 == it$iv$iv$iv) {
                rememberedValue3 = androidx.compose.runtime.d_2.N("", it$iv$iv2);
                $composer2.e0(rememberedValue3);
            }
            androidx.compose.runtime.b0_2 periodLabel$delegate = (androidx.compose.runtime.b0_2) rememberedValue3;
            Object rememberedValue4 = androidx.appcompat.widget.y_2.b($composer2, false, 425156236);
            if (rememberedValue4 == it$iv$iv$iv) {
                rememberedValue4 = androidx.compose.runtime.d_2.N(null, it$iv$iv2);
                $composer2.e0(rememberedValue4);
            }
            androidx.compose.runtime.b0_2 selectedEntry$delegate = (androidx.compose.runtime.b0_2) rememberedValue4;
            $composer2.q(false);
            f.b_2 contract = new f.b_2(5);
            $composer2.U(425162226);
            // The result handler is rebuilt only when the view model instance differs from the
            // recorded one. It goes with contract f.b_2(5) to G2.N5_2.a, whose result start and
            // stop capture.
            boolean invalid$iv$iv$iv = $composer2.i(viewModel2);
            Object it$iv$iv$iv2 = $composer2.L();
            if (invalid$iv$iv$iv || it$iv$iv$iv2 == it$iv$iv$iv) {
                it$iv$iv$iv2 = new DispatchingAction(viewModel2, 9);
                $composer2.e0(it$iv$iv$iv2);
            }
            v5.k_2 onPdfResult = (v5.k_2) it$iv$iv$iv2;
            $composer2.q(false);
            c.h pdfPickerResult = G2.N5_2.a(contract, onPdfResult, $composer2, 0);
            $composer2.U(425173862);
            // start and stop use the same four keys, so they are rebuilt together. They differ
            // only in the final 0 or 1 given to TimerClickAction.
            boolean invalid$iv$iv$iv2 = $composer2.i(scope$iv) | $composer2.i(viewModel2) | $composer2.i(pdfPickerResult) | $composer2.i(context);
            Object it$iv$iv3 = $composer2.L();
            if (invalid$iv$iv$iv2 || it$iv$iv3 == it$iv$iv$iv) {
                it$iv$iv3 = new TimerClickAction(scope$iv, viewModel2, pdfPickerResult, context, 0);
                $composer2.e0(it$iv$iv3);
            }
            v5.a_2 start = (v5.a_2) it$iv$iv3;
            $composer2.q(false);
            $composer2.U(425197259);
            boolean invalid$iv$iv$iv3 = $composer2.i(scope$iv) | $composer2.i(viewModel2) | $composer2.i(pdfPickerResult) | $composer2.i(context);
            Object it$iv$iv4 = $composer2.L();
            if (invalid$iv$iv$iv3 || it$iv$iv4 == it$iv$iv$iv) {
                it$iv$iv4 = new TimerClickAction(scope$iv, viewModel2, pdfPickerResult, context, 1);
                $composer2.e0(it$iv$iv4);
            }
            v5.a_2 stop = (v5.a_2) it$iv$iv4;
            $composer2.q(false);
            TimeTrackingUiState state2 = (TimeTrackingUiState) state$iv.getValue();
            DecimalFormat decimalFormat = Formats.currencyFormat;
            // Today's and this week's totals are formatted from seconds and become the two
            // StatEntry items, "Heute" and "Diese Woche".
            String formatDuration = Formats.formatDuration(state2.todaySeconds);
            K0.e_2 todayIcon = H2.n_2.a();
            StatEntry statEntry = new StatEntry("Heute", formatDuration, todayIcon);
            TimeTrackingUiState state3 = (TimeTrackingUiState) state$iv.getValue();
            String formatDuration2 = Formats.formatDuration(state3.weekSeconds);
            // Cached "Filled.AccessTime" icon, built on first use
            K0.e_2 accessTimeIcon = G2.y7_2.a;
            if (accessTimeIcon == null) {
                K0.d_2 builder$iv = new K0.d_2("Filled.AccessTime", false);
                int defaultFillType = K0.B_2.a;
                long fillColor = E0.w.b;
                E0.S_2 fill = new E0.S_2(fillColor);
                // The icon gets two fills of the same colour. The first comes from this path
                // builder with two closed subpaths. The second is a seven-node list starting at
                // (12.5, 7). Both are added to builder$iv before b().
                K0.f_2 pathBuilder$iv = com.google.android.gms.internal.mlkit_vision_barcode_bundled.b0_2.f(11.99F, 2.0F);
                pathBuilder$iv.g(6.47F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                pathBuilder$iv.r(4.47F, 10.0F, 9.99F, 10.0F);
                pathBuilder$iv.g(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F);
                pathBuilder$iv.q(17.52F, 2.0F, 11.99F, 2.0F);
                pathBuilder$iv.e();
                pathBuilder$iv.p(12.0F, 20.0F);
                pathBuilder$iv.h(-4.42F, 0.0F, -8.0F, -3.58F, -8.0F, -8.0F);
                pathBuilder$iv.r(3.58F, -8.0F, 8.0F, -8.0F);
                pathBuilder$iv.r(8.0F, 3.58F, 8.0F, 8.0F);
                pathBuilder$iv.r(-3.58F, 8.0F, -8.0F, 8.0F);
                pathBuilder$iv.e();
                K0.d_2.a(builder$iv, pathBuilder$iv.b, fill);
                E0.S_2 fill2 = new E0.S_2(fillColor);
                ArrayList arrayListOf = new ArrayList<>(32);
                arrayListOf.add(new K0.m_2(12.5F, 7.0F));
                arrayListOf.add(new K0.k_2(11.0F));
                arrayListOf.add(new K0.u_2(6.0F));
                arrayListOf.add(new K0.r_2(5.25F, 3.15F));
                arrayListOf.add(new K0.r_2(0.75F, -1.23F));
                arrayListOf.add(new K0.r_2(-4.5F, -2.67F));
                arrayListOf.add(K0.i_2.b);
                K0.d_2.a(builder$iv, arrayListOf, fill2);
                accessTimeIcon = builder$iv.b();
                G2.y7_2.a = accessTimeIcon;
            }
            List items = kotlin.collections.n_2.i(new StatEntry[]{statEntry, new StatEntry("Diese Woche", formatDuration2, accessTimeIcon)});
            List entries = ((TimeTrackingUiState) state$iv.getValue()).entries;
            K0.e_2 icon = H2.n_2.a();
            // ScreenContent2 receives the view model, start, stop, the observed state and three
            // holders, but not selectedEntry.
            t0.a_2 composableLambda = t0.f_2.b(-63359513, new ScreenContent2(viewModel2, start, stop, state$iv, category$delegate, title$delegate, periodLabel$delegate), $composer2);
            $composer2.U(425474529);
            Object it$iv$iv5 = $composer2.L();
            // onSelectEntry is built once around the selectedEntry holder and never rebuilt; it is
            // the scaffold's only link to that holder.
            if (it$iv$iv5 == it$iv$iv$iv) {
                it$iv$iv5 = new StateWriter(selectedEntry$delegate, 18);
                $composer2.e0(it$iv$iv5);
            }
            v5.k_2 onSelectEntry = (v5.k_2) it$iv$iv5;
            $composer2.q(false);
            // The flags combine a constant with onBack's dirty field moved into the third
            // argument's position. $dirty << 6 & 0x380 shifts bits 1–3 to bits 7–9, so 6 becomes
            // 384.
            ImportPreviewScaffoldKt.ImportPreviewScaffold("Zeiterfassung", "Timer starten, Zeiten erfassen und die Tages-, Wochen- und Monatsübersicht sehen. Die App funktioniert dabei komplett offline.", buttonStyle, items, entries, "Noch keine Zeit erfasst", "Starte den Timer oben, sobald du beim Kunden bist. Alles wird lokal gespeichert und später als Position in die Rechnung übernommen.", icon, null, composableLambda, onSelectEntry, $composer2, $dirty << 6 & 0x380 | 0x301b0036, 6);
            ListEntry selectedEntry = (ListEntry) selectedEntry$delegate.getValue();
            // The dialog is composed only while the holder is non-null. onDismiss, ScreenContent
            // and SectionComposable are all given that same holder.
            if (selectedEntry != null) {
                $composer2.U(-1132288330);
                Object it$iv$iv6 = $composer2.L();
                if (it$iv$iv6 == it$iv$iv$iv) {
                    it$iv$iv6 = new ResetStateAction(selectedEntry$delegate, 13);
                    $composer2.e0(it$iv$iv6);
                }
                v5.a_2 onDismiss = (v5.a_2) it$iv$iv6;
                $composer2.q(false);
                androidx.compose.material3.V2_2.a(onDismiss, t0.f_2.b(1899725031, new ScreenContent(viewModel2, selectedEntry, selectedEntry$delegate, 12), $composer2), null, t0.f_2.b(1630559653, new SectionComposable(selectedEntry$delegate, 18), $composer2), null, TimesheetComposables.entryDialogTitle, t0.f_2.b(1226811586, new EntryDetailsText(selectedEntry, 0), $composer2), null, 0L, 0L, 0L, 0L, 0.0F, null, $composer2, 1772598, 0, 16276);
            }
        }
        androidx.compose.runtime.q0_2 updateScope = $composer2.u();
        if (updateScope != null) {
            // The update scope receives the resolved buttonStyle and viewModel2 rather than the
            // original arguments, along with the original $changed.
            updateScope.d = new ComposableSwitchLambda(buttonStyle, viewModel2, $changed, 19);
        }
    }
}
