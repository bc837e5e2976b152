// Kotlin's ContinuationImpl (kotlin.coroutines.jvm.internal.ContinuationImpl) under the shrinker name
// continuation.ContinuationImpl (frames of sync.DeltaSync's suspend functions), as o5.c_2.
package continuation;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends o5.c_2 {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ContinuationImpl(Continuation completion) {
        super(completion);
    }
}
