/*
 * Resumable frame for OnboardingViewModel.createNumberRanges. The view model is fixed when the
 * frame is built. Each resumption stores the delivered result, sets the top bit of resultFlags and
 * re-enters that method with a null first argument and this object as the continuation.
 */
package app.branding2;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyIterationContinuation extends ContinuationImpl {
	public OnboardingViewModel onboardingRepository;
	public String onboardingDao;

	public final OnboardingViewModel registryEntity;
	public long dataStore;
	public Iterator timeMillis;

	public Object result;
	public int resultFlags;

	public KeyIterationContinuation(OnboardingViewModel onboardingRepository, ContinuationImpl completion) {
		super(completion);
		registryEntity = onboardingRepository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		resultFlags |= 0x80000000;
		return registryEntity.createNumberRanges(null, this);
	}
}
