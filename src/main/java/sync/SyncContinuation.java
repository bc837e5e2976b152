/*
 * Keeps the resume value and the label for loadUserPrefixes. invokeSuspend stores the value, ORs
 * Integer.MIN_VALUE into label so that the step bits survive, and re-enters loadUserPrefixes with
 * this object.
 */
package sync;

import continuation.ContinuationImpl;

// Resumes DeltaSync.loadUserPrefixes after a suspension.
public final class SyncContinuation extends ContinuationImpl {
    public int label;
    public final DeltaSync this$0;
    public Object value;

    public SyncContinuation(DeltaSync deltaSync, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = deltaSync;
    }

    @Override // continuation.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadUserPrefixes(this);
    }
}
