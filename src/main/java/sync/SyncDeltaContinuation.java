/*
 * Keeps the spilled DeltaSync, SyncDeltaRequest, SyncClientEntity and a long timestamp for
 * pullDelta across a suspension. invokeSuspend stores the resume value, sets the sign bit of label
 * without clearing the step bits, and calls pullDelta again with null for its first two arguments
 * and this object.
 */
package sync;

import continuation.ContinuationImpl;

import de.norvoto.pro.core.database.entity.SyncClientEntity;
import de.norvoto.pro.core.sync.SyncDeltaRequest;

// Resumes DeltaSync.pullDelta after a suspension.
public final class SyncDeltaContinuation extends ContinuationImpl {
    public DeltaSync L$0;
    public SyncDeltaRequest L$1;
    public SyncClientEntity L$2;
    public int label;
    public final DeltaSync this$0;
    public long timestamp;
    public Object value;

    public SyncDeltaContinuation(DeltaSync deltaSync, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = deltaSync;
    }

    @Override // continuation.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.pullDelta(null, null, this);
    }
}
