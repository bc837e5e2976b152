/*
 * Suspendable task that returns PinHasher.hashPin applied to the string it holds, with null as the
 * second argument. create copies the string into a new instance, and invoke builds one and runs it
 * with Unit, so the hash is computed on the calling coroutine without suspending.
 */
package app.branding2;

import O6.D_2;

import app.security.PinHasher;

import java.security.SecureRandom;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SecureTokenGenerator extends SuspendLambda implements Function2<Object, Object, Object> {
	public final String token;

	public SecureTokenGenerator(String str, Continuation continuation) {
		super(2, continuation);
		token = str;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new SecureTokenGenerator(token, continuation);
	}

	@Override
	public final Object invoke(Object value, Object obj) {
		return ((SecureTokenGenerator) create((D_2) value, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		H2.G_2.b(obj);
		SecureRandom secureRandom = PinHasher.random;
		// The string goes to hashPin as its first argument, and the hash comes back as this task's
		// result.
		return PinHasher.hashPin(token, null);
	}
}
