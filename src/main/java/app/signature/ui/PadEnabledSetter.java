/*
 * No-argument callback that sets the view model's loading flag from the stored mode. Mode 0 calls
 * setLoading(false), and every other mode calls setLoading(true).
 */
package app.signature.ui;

import app.coroutines.intrinsics.UnitValue;

import app.signature.SignatureViewModel;

import app.functions.FocusHandlerSet;

public final class PadEnabledSetter implements FocusHandlerSet {
    public final int mode;
    public final SignatureViewModel controller;

    public PadEnabledSetter(SignatureViewModel controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                controller.setLoading(false);
                return UnitValue.instance;
            }
            // Example: modes 1 and -1 both land here and set loading to true.
            default: {
                controller.setLoading(true);
                return UnitValue.instance;
            }
        }
    }
}
