/*
 * Holds six shared static t0.a_2 instances, created once when the class loads, each from false, a
 * fixed int and a different PairingButtons entry.
 */
package app.pairing;

/**
 * Compose-Lambda-Singletons für die Buttons der Dialoge.
 */
public abstract class DialogTextStyles {
    /**
     * Choose a field by the PairingButtons entry in its third argument. For example, dialogTitle
     * wraps releaseButton and dialogNote wraps mergeManuallyButton.
     */
    public static final t0.a_2 dialogTitle = new t0.a_2(
        false, -970005501, PairingButtons.releaseButton
    );

    public static final t0.a_2 dialogBody = new t0.a_2(
        false, 2053571482, PairingButtons.blockButton
    );

    public static final t0.a_2 dialogConfirm = new t0.a_2(
        false, 56098494, PairingButtons.removeDeviceButton
    );

    public static final t0.a_2 dialogCancel = new t0.a_2(
        false, -856320047, PairingButtons.keepLocalButton
    );

    public static final t0.a_2 dialogError = new t0.a_2(
        false, 1644561594, PairingButtons.keepMasterButton
    );

    public static final t0.a_2 dialogNote = new t0.a_2(
        false, 40557721, PairingButtons.mergeManuallyButton
    );
}
