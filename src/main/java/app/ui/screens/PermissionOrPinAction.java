/*
 * Zero-argument action with two modes, chosen by constructor. Mode 0 checks a Boolean permission
 * state and either asks the launcher for camera and audio permissions or launches a
 * CaptureCoroutine on scope. Mode 1 checks the entered PIN, shows an error when it is empty, and
 * otherwise marks busy and launches VerifyPinJob on scope. The shared fields launcher, repository,
 * onFinished and pinState change type with the mode, so each branch casts them back as its
 * constructor stored them.
 */
package app.ui.screens;

import app.auth.AreaType;
import app.auth.SessionViewModel;
import app.files.CameraController;
import app.forms3.VerifyPinJob;
import screens.MediaTypeCallback;

public final class PermissionOrPinAction implements v5.a_2 {

    public final T6.c_2 scope;


    public final androidx.compose.runtime.b0_2 errorState;


    public final androidx.compose.runtime.b0_2 busyState;


    public final androidx.compose.runtime.b0_2 pinState;


    public final int mode;

    /**
     * These slots depend on the mode. Mode 0 stores the c.h launcher, the CameraController and the
     * MediaTypeCallback; mode 1 stores the SessionViewModel, the AreaType and the completion
     * action.
     */
    public final Object launcher;
    public final Object repository;
    public final Object onFinished;

    public PermissionOrPinAction(T6.c_2 scope, androidx.compose.runtime.b0_2 pinState,
                                 androidx.compose.runtime.b0_2 errorState, androidx.compose.runtime.b0_2 busyState,
                                 AreaType areaType, SessionViewModel sessionViewModel, v5.a_2 action) {
        this.mode = 1;
        this.scope = scope;
        this.pinState = pinState;
        this.errorState = errorState;
        this.busyState = busyState;
        this.launcher = sessionViewModel;
        this.repository = areaType;
        this.onFinished = action;

    }


    public PermissionOrPinAction(c.h launcher, T6.c_2 scope, androidx.compose.runtime.b0_2 hasPermissionState,
                                 CameraController cameraController, MediaTypeCallback callback,
                                 androidx.compose.runtime.b0_2 errorState, androidx.compose.runtime.b0_2 busyState) {
        this.mode = 0;
        this.launcher = launcher;
        this.scope = scope;
        this.pinState = hasPermissionState;
        this.repository = cameraController;
        this.onFinished = callback;
        this.errorState = errorState;
        this.busyState = busyState;

    }

    @Override
    public Object invoke() {
        switch (this.mode) {
            case 0:
                // When the stored Boolean is false, this branch only passes both permission names
                // to the launcher and returns. Capture does not start in the same call.
                if (!((Boolean) this.pinState.getValue()).booleanValue()) {
                    ((c.h) this.launcher).a(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"});
                    return app.coroutines.intrinsics.G_2.a;
                }
                CaptureCoroutine captureCoroutine = new CaptureCoroutine((CameraController) this.repository, (MediaTypeCallback) this.onFinished, this.errorState, this.busyState, null);
                O6.F_2.y(this.scope, null, null, captureCoroutine, 3);
                return app.coroutines.intrinsics.G_2.a;
            default:
                // An empty PIN sets the error text and returns before busyState is touched, so no
                // job starts. A null value here would throw NullPointerException.
                if (((String) this.pinState.getValue()).length() == 0) {
                    this.errorState.setValue("Bitte gib die PIN ein.");
                    return app.coroutines.intrinsics.G_2.a;
                }
                // busyState is set to TRUE before the launch. VerifyPinJob also receives pinState,
                // busyState and errorState along with the session, area and action.
                this.busyState.setValue(Boolean.TRUE);
                VerifyPinJob verifyPinJob = new VerifyPinJob(
                        (SessionViewModel) this.launcher, (AreaType) this.repository,
                        (v5.a_2) this.onFinished, this.pinState, this.busyState, this.errorState, null);
                O6.F_2.y(this.scope, null, null, verifyPinJob, 3);
                return app.coroutines.intrinsics.G_2.a;
        }
    }
}
