/*
 * Ties a back-press callback to the composition. One callback object is remembered once. A second
 * remembered object carries the current enabled flag to it. A third object is built from the back
 * dispatcher, the lifecycle owner and that same callback, and is handed to d_2.c together with
 * both owners. A missing dispatcher owner stops composition with an exception. When an update
 * scope exists, it receives the original arguments so the call can run again.
 */
package app.collections;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleOwner;

public abstract class BackHandlerHelper {
    public static final void backHandler(final boolean enabled, final v5.a_2 focusHandlerSet, Composer composer, final int changed) {
        int dirty;
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.W(-361453782);
        // Each parameter owns a field of changed: enabled uses the bits in 6 and focusHandlerSet
        // those in 48. A field the caller left at zero is filled from the composer's comparison,
        // with 4 or 2 for enabled and 32 or 16 for focusHandlerSet.
        if ((changed & 6) == 0) {
            dirty = (composer2.h(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer2.g(focusHandlerSet) ? 32 : 16;
        }
        // 19 keeps bit 0 plus the "same" bit of both fields. For example, changed 0 with both
        // parameters equal gives 2 | 16 = 18, so the body is skipped if C() allows it.
        if ((dirty & 19) == 18 && composer2.C()) {
            composer2.P();
        } else {
            androidx.compose.runtime.b0_2 currentOnBack = androidx.compose.runtime.d_2.Q(focusHandlerSet, composer2);
            composer2.V(-971159753);
            Object remembered = composer2.L();
            androidx.compose.runtime.W_2 empty = androidx.compose.runtime.m_2.a;
            // The callback is created only when the slot still holds the empty sentinel, so it
            // keeps its first enabled value; newer values travel through the next remembered
            // object.
            if (remembered == empty) {
                remembered = new c.d_2(enabled, currentOnBack);
                composer2.e0(remembered);
            }
            c.d_2 callback = (c.d_2) remembered;
            composer2.q(false);
            composer2.V(-971159481);
            boolean invalid = composer2.g(callback) | composer2.h(enabled);
            Object remembered2 = composer2.L();
            if (invalid || remembered2 == empty) {
                remembered2 = new U.o_2(callback, enabled);
                composer2.e0(remembered2);
            }
            v5.a_2 focusHandlerSet2 = (v5.a_2) remembered2;
            composer2.q(false);
            androidx.compose.runtime.d_2.h(focusHandlerSet2, composer2);
            OnBackPressedDispatcherOwner dispatcherOwner = c.g_2.a(composer2);
            if (dispatcherOwner == null) {
                throw new IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner");
            }
            OnBackPressedDispatcher dispatcher = dispatcherOwner.a();
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composer2.l(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            composer2.V(-971159120);
            // The registration object is rebuilt whenever the dispatcher, the lifecycle owner or
            // the callback instance differs from the recorded one.
            boolean invalid2 = composer2.g(dispatcher) | composer2.g(lifecycleOwner) | composer2.g(callback);
            Object remembered3 = composer2.L();
            if (invalid2 || remembered3 == empty) {
                remembered3 = new A0.g_2(dispatcher, lifecycleOwner, callback, 11);
                composer2.e0(remembered3);
            }
            v5.k_2 registration = (v5.k_2) remembered3;
            composer2.q(false);
            androidx.compose.runtime.d_2.c(lifecycleOwner, dispatcher, registration, composer2);
        }
        androidx.compose.runtime.q0_2 updateScope = composer2.u();
        if (updateScope != null) {
            updateScope.d = new c.c_2(enabled, focusHandlerSet, changed, 0);
        }
    }
}
