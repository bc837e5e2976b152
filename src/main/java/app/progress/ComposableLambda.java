/*
 * A two-argument lambda that captures up to three arguments plus the changed flags, and on invoke
 * calls one of eleven composables chosen by variant, passing along the composer it receives. The
 * four constructors differ only in how their parameters map onto arg1, arg2 and arg3; two of them
 * fix the variant, to 1 and 9. Each case casts the captured arguments to the types its composable
 * needs, so the constructor and the variant must agree or invoke fails with a ClassCastException.
 */
package app.progress;

import app.channel.FormScreens;
import app.channel.OrderScreenBindings;

import app.media.MediaAttachmentDaoHolder;

import app.util2.AreaUnlockKt;
import app.util2.ImportResultsKt;
import app.util2.OrderScreenKt;
import app.util2.ScannerScreenKt;

import app.importer.ImportSummary;

import app.signature.SignatureViewModel;

import a1.K_2;

import app.auth.AreaType;

import app.signature.ui.OrderScreens;

import x0.q_2;

import app.coroutines.intrinsics.G_2;

import de.norvoto.pro.core.database.model.FormField;

import java.time.LocalTime;
import java.util.List;

import v5.k_2;
import v5.n_2;

public final class ComposableLambda implements n_2 {
    public final int variant;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int changedFlags;

    /**
     * Fixes variant 1 for OptionListEditor, storing the field in arg1 and the two actions in arg2
     * and arg3.
     */
    public ComposableLambda(FormField field, k_2 action, k_2 secondAction, int changedFlags) {
        this.variant = 1;
        this.arg1 = field;
        this.arg2 = action;
        this.arg3 = secondAction;
        this.changedFlags = changedFlags;
    }

    /**
     * The first parameter is stored in arg2 and the second in arg1, which suits the cases that
     * pass arg2 to their composable before arg1.
     */
    public ComposableLambda(Object second, Object first, Object third, int changedFlags, int variant) {
        this.variant = variant;
        this.arg2 = second;
        this.arg1 = first;
        this.arg3 = third;
        this.changedFlags = changedFlags;
    }

    /**
     * Maps parameters like the previous constructor, except that the q_2 comes third and lands in
     * arg1, which cases 5 and 6 and the default pass as their third composable argument.
     */
    public ComposableLambda(Object second, Object third, q_2 first, int changedFlags, int variant) {
        this.variant = variant;
        this.arg2 = second;
        this.arg3 = third;
        this.arg1 = first;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes variant 9; the no-argument action goes to arg3 and the one-argument action to arg2, so
     * TimePickerField receives them in constructor order.
     */
    public ComposableLambda(LocalTime time, v5.a_2 noArgAction, k_2 action, int changedFlags) {
        this.variant = 9;
        this.arg1 = time;
        this.arg3 = noArgAction;
        this.arg2 = action;
        this.changedFlags = changedFlags;
    }

    // Re-invokes the composable selected by variant with the captured arguments.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) composerArg;
        switch (this.variant) {
            case 0: {
                // The low bit of the captured flags is set before Y is applied, so captured flags
                // of 6 become 7; every case repeats this step.
                int updatedFlags = androidx.compose.runtime.d_2.Y(changedFlags | 1);
                OrderScreenBindings.DetailDrawerCard((k_2) arg2, (q_2) arg1, (DetailCardModel) arg3, composer, updatedFlags);
                return G_2.a;
            }
            case 1: {
                int updatedFlags = androidx.compose.runtime.d_2.Y(changedFlags | 1);
                FormScreens.OptionListEditor((FormField) arg1, (k_2) arg2, (k_2) arg3, composer, updatedFlags);
                return G_2.a;
            }
            case 2: {
                int updatedFlags = androidx.compose.runtime.d_2.Y(changedFlags | 1);
                OrderScreens.SignatureScreen((v5.a_2) arg2, (q_2) arg1, (SignatureViewModel) arg3, composer, updatedFlags);
                return G_2.a;
            }
            case 3: {
                int updatedFlags = androidx.compose.runtime.d_2.Y(changedFlags | 1);
                AreaUnlockKt.AreaGate((AreaType) arg2, (q_2) arg1, (t0.a_2) arg3, composer, updatedFlags);
                return G_2.a;
            }
            case 4: {
                int updatedFlags = androidx.compose.runtime.d_2.Y(changedFlags | 1);
                AreaUnlockKt.UnlockDialog((AreaType) arg2, (v5.a_2) arg1, (v5.a_2) arg3, composer, updatedFlags);
                return G_2.a;
            }
            case 5: {
                int updatedFlags = androidx.compose.runtime.d_2.Y(changedFlags | 1);
                MediaAttachmentDaoHolder.ExhaleFallback((String) arg2, (String) arg3, (q_2) arg1, composer, updatedFlags);
                return G_2.a;
            }
            case 6: {
                int updatedFlags = androidx.compose.runtime.d_2.Y(changedFlags | 1);
                MediaAttachmentDaoHolder.HeroCard((String) arg2, (K_2) arg3, (q_2) arg1, composer, updatedFlags);
                return G_2.a;
            }
            case 7: {
                int updatedFlags = androidx.compose.runtime.d_2.Y(changedFlags | 1);
                ImportResultsKt.SummarySection((ImportSummary) arg2, (q_2) arg1, (String) arg3, composer, updatedFlags);
                return G_2.a;
            }
            case 8: {
                int updatedFlags = androidx.compose.runtime.d_2.Y(changedFlags | 1);
                ImportResultsKt.IssuesSection((List) arg2, (q_2) arg1, (String) arg3, composer, updatedFlags);
                return G_2.a;
            }
            case 9: {
                int updatedFlags = androidx.compose.runtime.d_2.Y(changedFlags | 1);
                OrderScreenKt.TimePickerField((LocalTime) arg1, (v5.a_2) arg3, (k_2) arg2, composer, updatedFlags);
                return G_2.a;
            }
            // Any variant outside 0 to 9, not only 10, ends here and calls ScannerScreen.
            default: {
                int updatedFlags = androidx.compose.runtime.d_2.Y(changedFlags | 1);
                ScannerScreenKt.ScannerScreen((k_2) arg2, (v5.a_2) arg3, (q_2) arg1, composer, updatedFlags);
                return G_2.a;
            }
        }
    }
}
