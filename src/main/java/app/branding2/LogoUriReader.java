/*
 * Suspendable task that reads the whole content behind a Uri through the view model context's
 * ContentResolver and returns the bytes, or null. create keeps the scope value it is given on the
 * new instance, and invoke builds one and runs it with Unit.
 */
package app.branding2;

import H2.Y3;
import H2.Z3_2;

import O6.D_2;

import android.net.Uri;

import kotlin.Result.Failure;

import java.io.InputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LogoUriReader extends SuspendLambda implements Function2<Object, Object, Object> {
	public final OnboardingViewModel service;
	public final Uri uri;

	public Object scope;

	public LogoUriReader(OnboardingViewModel onboardingRepository, Uri uri, Continuation completion) {
		super(2, completion);
		service = onboardingRepository;
		this.uri = uri;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		LogoUriReader reader = new LogoUriReader(service, uri, completion);
		reader.scope = value;
		return reader;
	}

	@Override
	public final Object invoke(Object value, Object completion) {
		return ((LogoUriReader) create((D_2) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		H2.G_2.b(result);
		D_2 coroutineScope = (D_2) this.scope;
		// Reads all bytes behind the uri; any failure yields null
		try {
			InputStream inputStream = service.context.getContentResolver().openInputStream(uri);
			// A null stream is not treated as an error; it simply leads to a null result.
			if (inputStream == null) {
				result = null;
			} else {
				try {
					result = Y3.b(inputStream);
				} catch (Throwable readError) {
					// Z3_2.a is given the stream and the read error before the error is rethrown
					// to the outer catch; the successful path calls it with null instead.
					Z3_2.a(inputStream, readError);
					throw readError;
				}
				Z3_2.a(inputStream, null);
			}
		} catch (Throwable th) {
			// The caught error goes through H2.G_2.a, and the check below returns null for a
			// Failure and returns any other value, such as the read bytes, unchanged.
			result = H2.G_2.a(th);
		}
		if (!(result instanceof Failure)) {
			return result;
		}
		return null;
	}
}
