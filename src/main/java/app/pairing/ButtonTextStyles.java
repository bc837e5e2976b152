/*
 * Holds two shared static t0.a_2 instances, each built once from false, a fixed int and one
 * PairingButtons entry: pairDeviceButton and removePairingKeyTextButton.
 */
package app.pairing;

/**
 * Compose-Lambda-Singletons für Buttons der Kopplungsansicht.
 */
public abstract class ButtonTextStyles {
    public static final t0.a_2 titleStyle = new t0.a_2(
        false, -1681082374, PairingButtons.pairDeviceButton
    );

    public static final t0.a_2 subtitleStyle = new t0.a_2(
        false, 1024987224, PairingButtons.removePairingKeyTextButton
    );
}
