/*
 * Coroutine body that calls controller.refresh() when the SignatureUiState in state reports
 * location permission, and otherwise does nothing. invoke creates a fresh instance bound to the
 * same view model and state, runs its body once and returns UnitValue.instance.
 */
package app.signature.ui;

import app.concurrent.CoroutineScope;

import androidx.compose.runtime.b0_2;

import app.coroutines.intrinsics.UnitValue;

import app.signature.SignatureUiState;
import app.signature.SignatureViewModel;

import app.util2.FailureHolder;

import app.coroutines.Continuation;

import app.coroutines.markers.CoroutineSingletons;

import app.coroutines.lambdas.ContinuationImpl;

import app.functions.Function2;

public final class ResetSignatureEffect extends ContinuationImpl implements Function2 {
    public final SignatureViewModel controller;
    public final b0_2 state;

    public ResetSignatureEffect(SignatureViewModel controller, b0_2 state, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; the new instance shares controller and state with this
        // one.
        return new ResetSignatureEffect(controller, state, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ResetSignatureEffect effect = (ResetSignatureEffect) create((CoroutineScope) scope, (Continuation) completion);
        UnitValue result = UnitValue.instance;
        // The body makes no suspending call, so its return value is dropped and Unit is returned
        // directly.
        effect.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        FailureHolder.throwIfFailure(result);
        float num = OrderScreens.canvasHeight;
        if (((SignatureUiState) state.getValue()).hasLocationPermission) {
            controller.refresh();
        }
        return UnitValue.instance;
    }
}
