/*
 * Holds four untyped argument slots, a flags value and a kind selector, and invoke dispatches to
 * one of seven composable functions with the slots cast back to their parameter types. Each
 * constructor decides which slot receives which argument. Three constructors fix kind (1, 4 and
 * 5), and the other two take it from the caller, so that caller must pair kind with a matching
 * argument layout. In every branch invoke casts its first argument to
 * androidx.compose.runtime.n_2, sets bit 0 of flags through d_2.Y and returns G_2.a.
 */
package app.ui.screens;

import app.branding2.SetupUiState;
import app.channel.OnboardingScreensKt;
import app.channel.PhotoCaptureKt;
import app.channel.RepairReportScreen;
import app.forms3.TourScreens;
import app.guide.GuideViewModel;
import app.repair.RepairReportDraftViewModel;
import app.util2.OrderScreenKt;
import app.util2.PermissionRequest;

import java.util.List;

public final class ComposableBridge implements v5.n_2 {


    /**
     * Which value each slot holds depends on the constructor and the kind; each branch of invoke
     * shows the expected type by its casts.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public final int flags;

    /**
     * Selects the target in invoke: 0 is the repair report, 1 camera capture, 2 setup steps, 3
     * tour dialog, 4 tour header, 5 permission request, and any other value the order list.
     */
    public final int kind;


    /**
     * Camera-capture layout with kind fixed to 1. The first listener goes into third and the
     * second listener into second, which is the order CameraCapture reads them back.
     */
    public ComposableBridge(v5.a_2 firstAction, v5.k_2 firstListener,
                            v5.k_2 secondListener, v5.a_2 secondAction,
                            int changedFlags) {
        this.kind = 1;
        this.first = firstAction;
        this.third = firstListener;
        this.second = secondListener;
        this.fourth = secondAction;
        this.flags = changedFlags;

    }

    /**
     * The caller chooses kind. onBack is stored in third and guideViewModel in fourth, so the
     * layout fits branches that read third as v5.k_2, such as kinds 0 and 3 and the default
     * branch.
     */
    public ComposableBridge(Object obj, Object viewModel, Object guideViewModel, v5.k_2 onBack, int changedFlags, int i) {
        this.kind = i;
        this.first = obj;
        this.second = viewModel;
        this.fourth = guideViewModel;
        this.third = onBack;
        this.flags = changedFlags;
    }

    /**
     * The caller chooses kind, and the two j5.f_2 arguments land in second and third. Nothing
     * checks them against the kind, so a mismatch shows up only as ClassCastException when invoke
     * runs.
     */
    public ComposableBridge(Object obj, j5.f_2 pair, j5.f_2 pair2, Object obj4, int changedFlags, int i) {
        this.kind = i;
        this.first = obj;
        this.second = pair;
        this.third = pair2;
        this.fourth = obj4;
        this.flags = changedFlags;
    }

    /**
     * Tour-header layout with kind fixed to 4. The two strings go into third and fourth, style
     * into first and onSearch into second, matching how branch 4 reads them back.
     */
    public ComposableBridge(String city, String city_lower_from_raw, x0.q_2 style,
                            v5.n_2 onSearch, int changedFlags) {
        this.kind = 4;
        this.third = city;
        this.fourth = city_lower_from_raw;
        this.first = style;
        this.second = onSearch;
        this.flags = changedFlags;
    }

    /**
     * Permission-request layout with kind fixed to 5. The string goes into second, the style into
     * first, the view model into third and the handler into fourth.
     */
    public ComposableBridge(String str, x0.q_2 buttonStyle, GuideViewModel vm, v5.a_2 focusHandlerSet,
                            int i) {
        this.kind = 5;
        this.second = str;
        this.first = buttonStyle;
        this.third = vm;
        this.fourth = focusHandlerSet;
        this.flags = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.n_2 content = (androidx.compose.runtime.n_2) obj;
                ((Integer) obj2).intValue();
                // As in every branch, the second argument is unboxed without being used, and flags
                // is passed with bit 0 set through d_2.Y.
                int chnage = androidx.compose.runtime.d_2.Y(flags | 1);
                RepairReportScreen.RepairReportContent((x0.q_2) first, (v5.n_2) second,
                        (v5.k_2) third, (RepairReportDraftViewModel) fourth,
                        content, chnage);
                break;
            }
            case 1: {
                androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj;
                ((Integer) obj2).intValue();
                int changed = androidx.compose.runtime.d_2.Y(flags | 1);
                PhotoCaptureKt.CameraCapture((v5.a_2) first, (v5.k_2) third,
                        (v5.k_2) second, (v5.a_2) fourth, composer, changed);
                break;
            }
            case 2: {
                androidx.compose.runtime.n_2 composer2 = (androidx.compose.runtime.n_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags = androidx.compose.runtime.d_2.Y(flags | 1);
                OnboardingScreensKt.SetupStepsContent(
                        (SetupUiState) first, (v5.a_2) second, (v5.a_2) third,
                        (v5.a_2) fourth, composer2, changedFlags);
                break;
            }
            case 3: {
                androidx.compose.runtime.n_2 composer3 = (androidx.compose.runtime.n_2) obj;
                ((Integer) obj2).intValue();
                int chnage3 = androidx.compose.runtime.d_2.Y(flags | 1);
                // first and fourth are read as Strings and third as v5.k_2. The callback from
                // second is passed between the two strings.
                TourScreens.TourDialog((String) first, (v5.a_2) second,
                        (String) fourth, (v5.k_2) third, composer3, chnage3);
                break;
            }
            case 4: {
                androidx.compose.runtime.n_2 composer4 = (androidx.compose.runtime.n_2) obj;
                ((Integer) obj2).intValue();
                int changed5 = androidx.compose.runtime.d_2.Y(flags | 1);
                TourScreens.TourHeader((String) third, (String) fourth,
                        (x0.q_2) first, (v5.n_2) second, composer4, changed5);
                // Kinds 4, 5 and the default return directly, giving the same G_2.a value that the
                // break paths return at the end.
                return app.coroutines.intrinsics.G_2.a;
            }
            case 5: {
                androidx.compose.runtime.n_2 composable = (androidx.compose.runtime.n_2) obj;
                ((Integer) obj2).intValue();
                int changed = androidx.compose.runtime.d_2.Y(flags | 1);
                PermissionRequest.Content((String) second, (x0.q_2) first,
                        (GuideViewModel) third, (v5.a_2) fourth, composable, changed);
                return app.coroutines.intrinsics.G_2.a;
            }
            default: {
                androidx.compose.runtime.n_2 composer5 = (androidx.compose.runtime.n_2) obj;
                ((Integer) obj2).intValue();
                int chnage = androidx.compose.runtime.d_2.Y(flags | 1);
                // Any kind outside 0 to 5 lands here and needs a List in first and a String in
                // second, or the cast throws.
                OrderScreenKt.OrderList((List) first, (String) second,
                        (v5.a_2) fourth, (v5.k_2) third, composer5, chnage);
                return app.coroutines.intrinsics.G_2.a;
            }
        }
        return app.coroutines.intrinsics.G_2.a;
    }
}
