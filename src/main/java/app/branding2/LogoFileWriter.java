/*
 * Suspendable task that writes the given bytes to logo.png in a branding folder under the view
 * model's file storage base directory, then returns that File. create copies the owner and bytes
 * into a new instance for each run, and invoke builds one and runs it at once with Unit.
 */
package app.branding2;

import O6.D_2;

import app.storage.FileStorage;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LogoFileWriter extends SuspendLambda implements Function2<Object, Object, Object> {
	public final OnboardingViewModel owner;
	public final byte[] logoBytes;

	public LogoFileWriter(OnboardingViewModel onboardingRepository, byte[] bytes, Continuation continuation) {
		super(2, continuation);
		owner = onboardingRepository;
		logoBytes = bytes;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new LogoFileWriter(owner, logoBytes, continuation);
	}

	@Override
	public final Object invoke(Object value, Object obj) {
		return ((LogoFileWriter) create((D_2) value, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		H2.G_2.b(obj);
		FileStorage fileStorage = owner.fileStorage;
		File brandingDir = new File(fileStorage.baseDir, "branding");
		// The mkdirs result is ignored, so a folder that already exists does not stop the write.
		brandingDir.mkdirs();
		File logoFile = new File(brandingDir, "logo.png");
		t5.d_2.h(logoFile, logoBytes);
		// The File object itself is the result, and nothing in this body suspends, so the caller
		// gets it at once.
		return logoFile;
	}
}
