/*
 * Holds the working fields for DeviceProvisioner.provision: a payload, a second DeviceProvisioner
 * reference in store, six int counters, a timestamp, the last result and a state word.
 */
package app.provisioning;

import de.norvoto.pro.core.provisioning.ProvisioningPayload;

/**
 * Continuation-Klasse für {@link DeviceProvisioner#provision}.
 */
public final class ProvisionTransferContinuation extends o5.c_2 {
    public final DeviceProvisioner service;

    public ProvisioningPayload payload;
    public DeviceProvisioner store;
    public String name;
    public Object input;
    public Object value;
    public int total;
    public int index;
    public int offset;
    public int count;
    public int retries;
    public int limit;
    public long timestamp;

    public Object result;
    public int state;

    public ProvisionTransferContinuation(DeviceProvisioner service, o5.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return service.provision(null, this);
    }
}
