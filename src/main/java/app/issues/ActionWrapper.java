/*
 * Adapts a FocusHandlerSet so that calling invoke runs the wrapped action, throws away whatever it
 * returns, and yields UnitValue.instance.
 */
package app.issues;

import app.coroutines.intrinsics.UnitValue;

import v5.FocusHandlerSet;

public final class ActionWrapper implements FocusHandlerSet {
    public final FocusHandlerSet action;
    public final int kind;

    public ActionWrapper(FocusHandlerSet action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override // v5.FocusHandlerSet
    public final Object invoke() {
        // Both branches do the same thing, so any kind value, including a negative one, gives the
        // same result.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return UnitValue.instance;
            default:
                this.action.invoke();
                return UnitValue.instance;
        }
    }
}
