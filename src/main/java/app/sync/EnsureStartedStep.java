/*
 * Starts demo data seeding when enabled is true and the view model is not yet marked seeded, as a
 * suspend block of arity two. create copies the flag and view model into a new instance for each
 * continuation, and invoke runs that copy's body at once and returns UnitValue.INSTANCE.
 */
package app.sync;

import app.continuations.SuspendContinuation;
import app.coroutines.intrinsics.UnitValue;
import app.demo.DemoDataViewModel;
import app.functions.BiCallback;
import app.suspendlambda.SuspendBlock;
import app.suspension.SuspendState;
import app.util2.FailureHolder;

public final class EnsureStartedStep extends SuspendBlock implements BiCallback {
    public final boolean enabled;
    public final DemoDataViewModel service;

    @Override
    public final SuspendContinuation create(Object value, SuspendContinuation continuation) {
        // The value argument is ignored; only the continuation differs between copies.
        return new EnsureStartedStep(this.enabled, this.service, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        EnsureStartedStep ensureStartedStep = (EnsureStartedStep) create(scope, (SuspendContinuation) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        ensureStartedStep.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        FailureHolder.throwIfFailure(result);
        if (this.enabled) {
            DemoDataViewModel demoDataViewModel = this.service;
            if (!demoDataViewModel.getSeeded()) {
                // The flag is set before seeding starts, so a later run that reads it as true
                // skips the call.
                demoDataViewModel.setSeeded(true);
                demoDataViewModel.startSeeding();
            }
        }
        return UnitValue.INSTANCE;
    }

    public EnsureStartedStep(boolean enabled, DemoDataViewModel service, SuspendContinuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.service = service;
    }
}
