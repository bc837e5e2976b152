/*
 * Turns a one-argument callback into a no-argument action whose argument is fixed by variant: 0
 * passes LOCAL_WON, 1 REMOTE_WON, 2 MANUAL, 3 CUSTOMER, and any other value, negatives included,
 * passes TECHNICIAN. invoke discards whatever the callback returns and gives back
 * UnitValue.INSTANCE.
 */
package app.pairing;

import de.norvoto.pro.core.database.model.ConflictResolution;
import de.norvoto.pro.core.database.model.SignatureRole;

import app.coroutines.intrinsics.UnitValue;

import app.functions.DestinationListener;

import app.functions.FocusHandlerSet;

public final class ConflictResolutionCallback implements FocusHandlerSet {

    public final kotlin.jvm.functions.Function1<Object, Object> callback;
    // 0-2 pass a conflict resolution, 3 and above a signature role
    public final int variant;

    public ConflictResolutionCallback(int variant, kotlin.jvm.functions.Function1<Object, Object> callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        ConflictResolution resolution;
        // The nested tests fall through. For example, variant 2 fails the first two tests, sets
        // MANUAL and reaches the shared call below. Signature roles return early inside the
        // innermost branch instead.
        if (variant != 0) {
            if (variant != 1) {
                if (variant != 2) {
                    if (variant != 3) {
                        SignatureRole technicianRole = SignatureRole.TECHNICIAN;
                        this.callback.invoke(technicianRole);
                        return UnitValue.INSTANCE;
                    }
                    SignatureRole customerRole = SignatureRole.CUSTOMER;
                    this.callback.invoke(customerRole);
                    return UnitValue.INSTANCE;
                }
                resolution = ConflictResolution.MANUAL;
            } else {
                resolution = ConflictResolution.REMOTE_WON;
            }
        } else {
            resolution = ConflictResolution.LOCAL_WON;
        }
        this.callback.invoke(resolution);
        return UnitValue.INSTANCE;
    }
}
