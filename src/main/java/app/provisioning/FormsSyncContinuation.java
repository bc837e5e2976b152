/*
 * Keeps a name, an input, a list, a timestamp, the last result and a state word for
 * DeviceProvisioner.upsertForms, which invokeSuspend enters again.
 */
package app.provisioning;

import java.util.List;

/**
 * Continuation-Klasse für {@link DeviceProvisioner#upsertForms}.
 */
public final class FormsSyncContinuation extends o5.c_2 {
    public final DeviceProvisioner service;

    public Object input;
    public String name;

    public List items;
    public long timestamp;

    public Object result;
    public int state;

    public FormsSyncContinuation(DeviceProvisioner service, o5.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return service.upsertForms(null, null, 0L, this);
    }
}
