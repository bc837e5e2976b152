/*
 * Builds an OtherData from two counts as a suspend block of arity three. invoke copies the
 * arguments into a fresh instance and runs invokeSuspend at once, which returns the value directly
 * without suspending.
 */
package app.forms;

import app.continuations.SuspendContinuation;
import app.coroutines.intrinsics.UnitValue;
import app.functions.TriCallback;
import app.suspendlambda.SuspendBlock;
import app.suspension.SuspendState;
import app.util2.FailureHolder;

public final class OtherDataStep extends SuspendBlock implements TriCallback {
    public int forms;
    public int waitingOutbox;

    @Override
    public final Object invoke(Object formsArg, Object waitingOutboxArg, Object continuationArg) {
        // Both counts must be Number instances; a Long beyond int range wraps through intValue.
        int intValue = ((Number) formsArg).intValue();
        int intValue2 = ((Number) waitingOutboxArg).intValue();
        SuspendContinuation continuation = (SuspendContinuation) continuationArg;
        // The receiving instance keeps its own fields; only the new one is filled.
        OtherDataStep otherDataStep = new OtherDataStep(3, continuation);
        otherDataStep.forms = intValue;
        otherDataStep.waitingOutbox = intValue2;
        return otherDataStep.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        FailureHolder.throwIfFailure(result);
        return new OtherData(this.forms, this.waitingOutbox);
    }

    public OtherDataStep(int arity, SuspendContinuation continuation) {
        super(arity, continuation);
    }
}
