package app.pairing;

/**
 * Compose-Lambda-Singletons für die Buttons des Mitarbeiter-Geräts: Kopplungsschlüssel entfernen
 * und jetzt synchronisieren.
 */
public abstract class MediaFile {
    public static final t0.a_2 clearTokenContent = new t0.a_2(
        false, -1275467011, PairingButtons.removePairingKeyButton
    );

    public static final t0.a_2 syncNowContent = new t0.a_2(
        false, 1409530142, PairingButtons.syncButton
    );
}
