/*
 * Resumable frame for the static OnboardingViewModel.loadSetupData. Each resumption stores the
 * delivered result and calls that routine again with the owner and this object.
 */
package app.branding2;

import de.norvoto.pro.core.database.entity.CompanyEntity;
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsLoadContinuation extends ContinuationImpl {
	public Object result;
	public int resultFlags;
	public OnboardingViewModel onboardingRepository;

	public final OnboardingViewModel owner;
	public DeviceSettingsEntity deviceSettings;
	public CompanyEntity companyEntity;
	public long timeMillis;

	public SettingsLoadContinuation(OnboardingViewModel onboardingRepository, ContinuationImpl completion) {
		super(completion);
		owner = onboardingRepository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Setting the top bit before re-entry lets the load routine tell a resumption from a fresh
		// call that uses this same frame.
		resultFlags |= 0x80000000;
		return OnboardingViewModel.loadSetupData(owner, this);
	}
}
