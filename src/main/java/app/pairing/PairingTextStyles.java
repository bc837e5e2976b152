/*
 * Holds nine shared static t0.a_2 instances built when the class loads, each from false and its
 * own fixed int. Three wrap PairingButtons entries and six wrap the six PairingHintTexts
 * instances.
 */
package app.pairing;

/**
 * Compose-Lambda-Singletons für Buttons und Texte der Kopplungsansicht.
 */
public abstract class PairingTextStyles {
    public static final t0.a_2 heading = new t0.a_2(
        false, 732538111, PairingButtons.removePairingKeyButton
    );

    public static final t0.a_2 bodyText = new t0.a_2(
        false, 1246566997, PairingButtons.syncButton
    );

    public static final t0.a_2 keyLabel = new t0.a_2(
        false, 242016792, PairingHintTexts.keyTitle
    );

    public static final t0.a_2 leaderKeyLabel = new t0.a_2(
        false, 164026521, PairingHintTexts.leaderKeyTitle
    );

    public static final t0.a_2 keyHint = new t0.a_2(
        false, -2126459413, PairingHintTexts.keyDescription
    );

    /**
     * Wraps PairingButtons.saveKeyButton, not a hint text. The address title is in addressHint and
     * the example address is in wlanLabel.
     */
    public static final t0.a_2 addressLabel = new t0.a_2(
        false, -1130324350, PairingButtons.saveKeyButton
    );

    public static final t0.a_2 addressHint = new t0.a_2(
        false, -1101343829, PairingHintTexts.addressTitle
    );

    public static final t0.a_2 wlanLabel = new t0.a_2(
        false, 1255084170, PairingHintTexts.addressExample
    );

    public static final t0.a_2 wlanHintStyle = new t0.a_2(
        false, 1304530936, PairingHintTexts.wlanHint
    );
}
