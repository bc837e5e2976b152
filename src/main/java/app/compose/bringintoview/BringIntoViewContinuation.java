/*
 * Continuation frame owned by a BringIntoViewRunner, with fields for the resumed result, flags,
 * bounds, saved locals, a count and a label. invokeSuspend stores the result, sets the sign bit of
 * resumeFlags and re-enters owner.run with null and this frame.
 */
package app.compose.bringintoview;

import continuations.Continuation;

public final class BringIntoViewContinuation extends Continuation
{
    public Object result;
    public int resumeFlags;
    public geometry.MediaFile bounds;
    public Object[] savedLocals;
    public int count;
    public int label;
    public final BringIntoViewRunner owner;

    public BringIntoViewContinuation(BringIntoViewRunner coroutineOwner, Continuation frame)
    {
        super(frame);
        this.owner = coroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // marks the continuation as being resumed
        this.resumeFlags |= Integer.MIN_VALUE;
        return owner.run(null, this);
    }
}
