/*
 * Wraps a company, an index and an amount into an AuftragsDaten value as a suspend block of arity
 * four. invoke unpacks the raw arguments into a fresh instance and runs invokeSuspend on it at
 * once, which returns the value directly without suspending.
 */
package app.forms;

import de.norvoto.pro.core.database.entity.CompanyEntity;

import app.continuations.SuspendContinuation;
import app.coroutines.intrinsics.UnitValue;
import app.functions.QuadCallback;
import app.suspendlambda.SuspendBlock;
import app.suspension.SuspendState;
import app.util2.FailureHolder;

public final class CompanySyncStep extends SuspendBlock implements QuadCallback {
    public double amount;
    public CompanyEntity company;
    public int index;

    @Override
    public final Object invoke(Object companyArg, Object indexArg, Object amountArg, Object continuationArg) {
        CompanyEntity companyEntity = (CompanyEntity) companyArg;
        // Each numeric argument must be a Number; intValue truncates, so a Double 2.9 passed as
        // index becomes 2.
        int intValue = ((Number) indexArg).intValue();
        double doubleValue = ((Number) amountArg).doubleValue();
        SuspendContinuation continuation = (SuspendContinuation) continuationArg;
        // A new instance per call leaves the fields of the receiving instance unchanged.
        CompanySyncStep companySyncStep = new CompanySyncStep(4, continuation);
        companySyncStep.company = companyEntity;
        companySyncStep.index = intValue;
        companySyncStep.amount = doubleValue;
        return companySyncStep.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        FailureHolder.throwIfFailure(result);
        return new AuftragsDaten(this.company, this.index, this.amount);
    }

    public CompanySyncStep(int arity, SuspendContinuation continuation) {
        super(arity, continuation);
    }
}
