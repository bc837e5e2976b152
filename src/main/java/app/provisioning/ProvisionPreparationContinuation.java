/*
 * Carries a provisioning payload, device settings, a target user, a connection payload, a long
 * token, the last result and a state word for DeviceProvisioner.buildDeviceSettings, which
 * invokeSuspend enters again.
 */
package app.provisioning;

import de.norvoto.pro.core.database.entity.DeviceSettingsEntity;
import de.norvoto.pro.core.provisioning.MasterConnectionPayload;
import de.norvoto.pro.core.provisioning.ProvisioningPayload;
import de.norvoto.pro.core.provisioning.TargetUserPayload;

/**
 * Continuation-Klasse für {@link DeviceProvisioner#buildDeviceSettings}.
 */
public final class ProvisionPreparationContinuation extends o5.c_2 {
    public final DeviceProvisioner service;

    public ProvisioningPayload payload;
    public Object payloadState;
    public DeviceSettingsEntity deviceSettings;
    public TargetUserPayload targetUser;
    public long token;
    public MasterConnectionPayload connection;

    public Object result;
    public int state;

    public ProvisionPreparationContinuation(DeviceProvisioner service, o5.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return service.buildDeviceSettings(null, 0L, this);
    }
}
