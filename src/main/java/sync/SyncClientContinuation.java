/*
 * Carries the state of resolveClient across a suspension: the spilled locals L$0 to L$3, the step
 * counter label and the last result. invokeSuspend stores the resume value and sets the top bit of
 * label while keeping the low bits, so label 1 becomes 0x80000001. It then calls resolveClient
 * again with null for the two other arguments and this object as the continuation.
 */
package sync;

import continuation.ContinuationImpl;

import de.norvoto.pro.core.database.entity.SyncClientEntity;

// Resumes DeltaSync.resolveClient after a suspension.
public final class SyncClientContinuation extends ContinuationImpl {
    public Object L$0;
    public SyncClientEntity L$1;
    public String L$2;
    public String L$3;
    public int label;
    public final DeltaSync this$0;
    public Object result;

    public SyncClientContinuation(DeltaSync deltaSync, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = deltaSync;
    }

    @Override // continuation.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveClient(null, null, this);
    }
}
