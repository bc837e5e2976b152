/*
 * Releases a CameraController when dispose is called. The kind value is stored, but both switch
 * paths call release on the owner, so it does not change the outcome.
 */
package app.ui.screens;

import app.files.CameraController;

public final class DisposeHandle implements androidx.compose.runtime.J_2 {

    public final CameraController owner;

    public final int kind;

    public DisposeHandle(CameraController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void dispose() {
        switch (this.kind) {
            case 0:
                this.owner.release();
                break;
            default:
                this.owner.release();
                break;
        }
    }
}
