/*
 * Keeps an input, a name, a target user payload, a timestamp, the last result and a state word for
 * DeviceProvisioner.upsertUser, which invokeSuspend enters again.
 */
package app.provisioning;

import de.norvoto.pro.core.provisioning.TargetUserPayload;

/**
 * Continuation-Klasse für {@link DeviceProvisioner#upsertUser}.
 */
public final class TargetUserSyncContinuation extends o5.c_2 {
    public final DeviceProvisioner service;

    public Object input;
    public String name;

    public TargetUserPayload targetUser;
    public long timestamp;

    public Object result;
    public int state;

    public TargetUserSyncContinuation(DeviceProvisioner service, o5.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return service.upsertUser(null, null, 0L, this);
    }
}
