/*
 * Composable entry points for a signature screen and for a bordered row of order status chips,
 * written in the Compose compiler's calling form with an explicit composer and a changed-flags
 * integer. SignatureScreen resolves a SignatureViewModel from the current owner when none is
 * supplied, collects its uiState, remembers a result callback and a finish effect, and hands
 * state, view model and launcher to a ScreenContent lambda. StatusChips wraps a StatusSection
 * lambda in a full-width surface. Both end by storing a replay lambda on the recompose scope with
 * the arguments of this pass.
 */
package app.signature.ui

import F2.B_2
import F2.N6_2
import F2.c0_2
import G2.N5_2
import H2.D4_2
import androidx.compose.material3.V2_2
import androidx.compose.material3.a3_2
import androidx.compose.material3.s0_2
import androidx.compose.runtime.V0_2
import androidx.compose.runtime.W_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.q_2
import androidx.lifecycle.X_2
import androidx.lifecycle.Z_2
import androidx.lifecycle.e0_2
import app.progress.ComposableLambda
import app.issues.ContentWrapper
import app.issues.OnboardingScreens
import v5.k_2
import app.signature.SignatureUiState
import app.signature.SignatureViewModel

object OrderScreens {
    /**
     * Stroke-canvas heights read by StatusSection variant 0: canvasHeight when its flag is false,
     * compactCanvasHeight when it is true.
     */
    @JvmField
    val canvasHeight: Float = 320f

    @JvmField
    val compactCanvasHeight: Float = 190f

    @JvmStatic
    fun SignatureScreen(
        onBack: v5.a_2,
        modifier: x0.q_2?,
        signatureViewModel: SignatureViewModel?,
        composer: n_2,
        changed: Int
    ) {
        val util = composer as q_2
        util.W(-1054902560)
        // Only onBack is compared: when bits 6 of changed are clear, util.i(onBack) picks 4 or 2,
        // which is OR-ed into changed; otherwise changed is kept.
        val dirty = if ((changed and 6) == 0) {
            (if (util.i(onBack)) 4 else 2) or changed
        } else {
            changed
        }
        // The skip test ORs fixed bits for modifier and signatureViewModel without comparing them,
        // so it turns on onBack's bits; for example an unchanged onBack gives dirty 2, and (2 or
        // 0xb0) and 0x93 = 146, so with util.C() true the arguments pass through untouched.
        var resolvedModifier: x0.q_2?
        var resolvedViewModel: SignatureViewModel?
        if (((if ((changed and 0x180) == 0) dirty or 0xb0 else dirty or 0x30) and 0x93) == 146 && util.C()) {
            util.P()
            resolvedModifier = modifier
            resolvedViewModel = signatureViewModel
        } else {
            util.R()
            // Bit 1 of changed with util.A() false keeps the caller's values; any other case
            // replaces the modifier with x0.n_2.a and builds the view model from the owner.
            if ((changed and 1) != 0 && !util.A()) {
                util.P()
                resolvedModifier = modifier
                resolvedViewModel = signatureViewModel
            } else {
                resolvedModifier = x0.n_2.a
                util.V(1890788296)
                // A null owner is fatal here; nothing falls back to a default view model.
                val owner: e0_2 = D1.b_2.a(util)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory: Z_2 = D4_2.a(owner, util)
                util.V(1729797275)
                // Owners of type androidx.lifecycle.j_2 supply their own creation extras; all
                // others use C1.a_2.b.
                val extras: C1.c_2 = if (owner is androidx.lifecycle.j_2) owner.c() else C1.a_2.b
                val hiltViewModel: X_2 = c0_2.b(SignatureViewModel::class.java, owner, factory, extras, util)
                util.q(false)
                util.q(false)
                resolvedViewModel = hiltViewModel as SignatureViewModel
            }
            util.r()
            val signatureViewModel2 = resolvedViewModel!!
            val uiState: b0_2<*> = B_2.a(signatureViewModel2.uiState, util)
            val contract = f.b_2(4)
            util.U(397138393)
            // The LocationPermissionResult callback is rebuilt only when the view model instance
            // changes or the slot still holds the empty marker, so the launcher gets a stable
            // callback across recompositions.
            val viewModelChanged = util.i(signatureViewModel2)
            var cached = util.L()
            val empty: W_2 = m_2.a
            if (viewModelChanged || cached === empty) {
                cached = LocationPermissionResult(signatureViewModel2)
                util.e0(cached)
            }
            val onResult = cached as k_2
            util.q(false)
            val launcher: c.h = N5_2.a(contract, onResult, util, 0)
            val isFinished: Boolean? = (uiState.value as SignatureUiState).isFinished
            util.U(397145877)
            // The finish effect is keyed on both the state holder and the view model, then passed
            // to d_2.f together with the current isFinished value.
            val effectChanged = util.g(uiState) or util.i(signatureViewModel2)
            var cachedEffect = util.L()
            if (effectChanged || cachedEffect === empty) {
                cachedEffect = OnFinishedEffect(signatureViewModel2, uiState, null)
                util.e0(cachedEffect)
            }
            val effect = cachedEffect as v5.n_2
            util.q(false)
            androidx.compose.runtime.d_2.f(util, isFinished, effect)
            a3_2.a(
                resolvedModifier!!.i(androidx.compose.foundation.layout.c_2.b),
                t0.f_2.b(-576705372, OnboardingScreens(v5.FocusHandlerSet { onBack() }, 7), util),
                null, null, null, 0, 0L, 0L, null,
                t0.f_2.b(-1470479825, ScreenContent(uiState, signatureViewModel2, launcher, 1), util),
                util, 805306416, 508
            )
        }
        // Registers how this screen is re-invoked on recomposition.
        val scope: q0_2? = util.u()
        if (scope != null) {
            // The resolved modifier and view model are captured, so a replay receives the values
            // computed in this pass.
            scope.d = ComposableLambda(onBack, resolvedModifier, resolvedViewModel, changed, 2)
        }
    }

    @JvmStatic
    fun StatusChips(compact: Boolean, list: List<*>, onChange: k_2, composer: n_2, changed: Int) {
        val util = composer as q_2
        util.W(899489950)
        // Each parameter has a two-bit slot (compact 4/2, list 32/16, onChange 256/128) that is
        // filled only when the caller left it open.
        var dirty = if ((changed and 6) == 0) {
            (if (util.h(compact)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (util.i(list)) 32 else 16)
        }
        // Example: all three unchanged gives 2 + 16 + 128 = 146, which survives the 0x93 mask, so
        // with util.C() true the surface is not rebuilt.
        if (((if ((changed and 0x180) == 0) dirty or (if (util.i(onChange)) 256 else 128) else dirty) and 0x93) == 146 && util.C()) {
            util.P()
        } else {
            // Full-width surface with a 12-rounded shape; both colours come from the current
            // colour scheme, fields p and B.
            val modifierC: x0.q_2 = androidx.compose.foundation.layout.c_2.c(x0.n_2.a, 1.0f)
            val shape: c0.d_2 = c0.e_2.a(12)
            val colorScheme: V0_2 = s0_2.a
            V2_2.c(
                modifierC, shape,
                V2_2.h((util.l(colorScheme) as androidx.compose.material3.q0_2).p, util), null,
                N6_2.a(1, (util.l(colorScheme) as androidx.compose.material3.q0_2).B),
                t0.f_2.b(-874303124, StatusSection(compact, onChange, 0, list), util),
                util, 196614, 8
            )
        }
        // Registers how this composable is re-invoked on recomposition.
        val scope: q0_2? = util.u()
        if (scope != null) {
            // onChange is wrapped in a new DestinationListener, so the replay calls the same
            // function through a different instance.
            scope.d = ContentWrapper(compact, list, v5.DestinationListener { onChange(it) }, changed)
        }
    }
}
