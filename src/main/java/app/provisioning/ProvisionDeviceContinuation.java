/*
 * Keeps a key string, the last result and a state word for ProvisioningExporter.provisionDevice,
 * which invokeSuspend enters again.
 */
package app.provisioning;

/**
 * Continuation-Klasse für {@link ProvisioningExporter#provisionDevice}.
 */
public final class ProvisionDeviceContinuation extends o5.c_2 {
    public final ProvisioningExporter service;
    public String key;
    public Object result;
    public int state;

    public ProvisionDeviceContinuation(ProvisioningExporter service, o5.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return service.provisionDevice(null, this);
    }
}
