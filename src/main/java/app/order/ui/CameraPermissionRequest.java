/*
 * Coroutine body that never suspends: each run reads the boolean in permissionGranted and, only
 * when it is false, passes the camera permission string to the launcher's a method. Both
 * references are captured at construction and handed on to every fresh instance that create makes.
 */
package app.order.ui;

import androidx.compose.runtime.b0_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Requests the camera permission unless it has already been granted.
public final class CameraPermissionRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final c.h permissionLauncher;
    public final b0_2 permissionGranted;

    public CameraPermissionRequest(c.h permissionLauncher, b0_2 permissionGranted, Continuation continuation) {
        super(2, continuation);
        this.permissionLauncher = permissionLauncher;
        this.permissionGranted = permissionGranted;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CameraPermissionRequest(this.permissionLauncher, this.permissionGranted, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance bound to the given continuation and runs its body with
        // Unit as the resumed value. The body's result is dropped and Unit is returned.
        CameraPermissionRequest request = (CameraPermissionRequest) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        request.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in carries a failure, so the permission check then never
        // runs.
        ResultKt.throwOnFailure(obj);
        if (!((Boolean) this.permissionGranted.getValue()).booleanValue()) {
            this.permissionLauncher.a("android.permission.CAMERA");
        }
        return Unit.INSTANCE;
    }
}
