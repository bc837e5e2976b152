/*
 * Handles a camera button press. When the cameraGranted state reads false, it only asks
 * permissionLauncher for the Android CAMERA permission. When it reads true, it starts a
 * PhotoCaptureCoroutine in scope and hands it onGranted, photoLauncher, onDenied, onResult,
 * onCapture and hasCamera. Each call returns the Unit instance, so the class fits wherever a
 * no-argument callback is expected.
 */
package app.forms2;

import app.coroutines.intrinsics.UnitValue;
import app.files.CameraController;

import androidx.compose.runtime.b0_2;

import app.activity.FileNameCallback;

import app.coroutines.CoroutineBuildersKt;

import app.scope.ScopeHolder;

import app.functions.DestinationListener;
import app.functions.FocusHandlerSet;

public final class CameraPermissionRequest implements FocusHandlerSet {
    public final FileNameCallback permissionLauncher;

    public final ScopeHolder scope;

    public final b0_2 cameraGranted;

    public final FocusHandlerSet onGranted;

    public final CameraController photoLauncher;

    public final DestinationListener onDenied;

    public final DestinationListener onResult;

    public final FocusHandlerSet onCapture;

    public final b0_2 hasCamera;

    public CameraPermissionRequest(FileNameCallback permissionLauncher, ScopeHolder scope,
                                   b0_2 cameraGranted, FocusHandlerSet onGranted, CameraController photoLauncher,
                                   DestinationListener onDenied, DestinationListener onResult, FocusHandlerSet onCapture, b0_2 hasCamera) {
        this.permissionLauncher = permissionLauncher;
        this.scope = scope;
        this.cameraGranted = cameraGranted;
        this.onGranted = onGranted;
        this.photoLauncher = photoLauncher;
        this.onDenied = onDenied;
        this.onResult = onResult;
        this.onCapture = onCapture;
        this.hasCamera = hasCamera;
    }

    @Override
    public final Object invoke() {
        // The state value is cast to Boolean and unboxed, so it must hold a non-null Boolean; a
        // null would throw here before either branch runs.
        if (!((Boolean) this.cameraGranted.getValue()).booleanValue()) {
            // Within this method a press while not granted only requests the permission; capture
            // starts only on a call made while cameraGranted reads true.
            this.permissionLauncher.launch("android.permission.CAMERA");
        } else {
            CoroutineBuildersKt.launch(this.scope, null, null, new PhotoCaptureCoroutine(
                    this.onGranted, this.photoLauncher, this.onDenied, this.onResult, this.onCapture, this.hasCamera, null), 3);
        }
        return UnitValue.INSTANCE;
    }
}
