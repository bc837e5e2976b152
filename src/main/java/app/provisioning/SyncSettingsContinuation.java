/*
 * Holds many fields for ProvisioningExporter.syncSettings, among them a connection payload, two
 * lists, a timestamp and a state word. invokeSuspend enters that method again.
 */
package app.provisioning;

import de.norvoto.pro.core.provisioning.MasterConnectionPayload;

import java.io.IOException;
import java.util.List;

/**
 * Continuation-Klasse für {@link ProvisioningExporter#syncSettings}.
 */
public final class SyncSettingsContinuation extends o5.c_2 {
    public final ProvisioningExporter service;
    public Object settings;
    public Object value;
    public Object token;
    public MasterConnectionPayload connectionPayload;
    public Object payload;
    public long timestamp;
    public Object input;
    public Object name;
    public List items;
    public List devices;

    public Object receiver;
    /**
     * Unlike the other continuations here, this class stores the resumed result in resultValue;
     * receiver is not set by this class.
     */
    public Object resultValue;
    public int state;

    public SyncSettingsContinuation(ProvisioningExporter service, o5.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // Sets the sign bit of state without changing its lower bits, then passes null, null and
        // this object.
        this.state |= Integer.MIN_VALUE;
        return service.syncSettings(null, null, this);
    }
}
