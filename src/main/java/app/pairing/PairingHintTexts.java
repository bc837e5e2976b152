/*
 * Shows one of six fixed German labels or hints for the pairing view, picked by the variant of a
 * shared instance. Callers use the six static instances instead of creating new ones. invoke takes
 * a Composer and an int flag word. It either passes the string for its variant to TextKt.b, or
 * calls P() when the flags and the composer's C() allow that. Every path returns G_2.a.
 */
package app.pairing;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.coroutines.intrinsics.G_2;

/**
 * Compose-Lambdas, die die Beschriftungen und Hinweistexte der Kopplungsansicht anzeigen.
 */
public final class PairingHintTexts implements v5.n_2 {
    /**
     * Variants 0 to 5 go, in order, to these six instances, and PairingTextStyles wraps each of
     * the six.
     */
    public static final PairingHintTexts keyTitle = new PairingHintTexts(0);
    public static final PairingHintTexts leaderKeyTitle = new PairingHintTexts(1);
    public static final PairingHintTexts keyDescription = new PairingHintTexts(2);
    public static final PairingHintTexts addressTitle = new PairingHintTexts(3);
    public static final PairingHintTexts addressExample = new PairingHintTexts(4);
    public static final PairingHintTexts wlanHint = new PairingHintTexts(5);

    /**
     * Picks the text in invoke. Any value outside 0 to 4 falls to the default branch, so both 5
     * and, say, 9 show the WLAN hint.
     */
    public final int variant;

    public PairingHintTexts(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        switch (variant) {
            case 0:
                // Because || short-circuits, the composer is cast to ComposerImpl only when the
                // low two bits of changed equal 2. With changed 3 the text call runs at once; with
                // changed 2, C() decides between the text call and P().
                if ((changed & 0x3) != 0x2 || !((ComposerImpl) composer).C()) {
                    TextKt.b("Kopplungsschlüssel", null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer).P();
                }
                return G_2.a;
            case 1:
                if ((changed & 0x3) != 0x2 || !((ComposerImpl) composer).C()) {
                    TextKt.b("Schlüssel des Chefs", null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer).P();
                }
                return G_2.a;
            case 2:
                if ((changed & 0x3) != 0x2 || !((ComposerImpl) composer).C()) {
                    // The other arguments are the same as in every other branch, so the variants
                    // differ only in their string.
                    TextKt.b("Der Kopplungsschlüssel ist ein digitaler Haustürschlüssel für dieses Gerät. Er steht in der Kopplungsliste des Chefs und wird nur einmal angezeigt.",
                        null, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer).P();
                }
                return G_2.a;
            case 3:
                if ((changed & 0x3) != 0x2 || !((ComposerImpl) composer).C()) {
                    TextKt.b("Adresse der Zentrale", null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer).P();
                }
                return G_2.a;
            case 4:
                if ((changed & 0x3) != 0x2 || !((ComposerImpl) composer).C()) {
                    TextKt.b("z. B. 192.168.1.20", null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer).P();
                }
                return G_2.a;
            default:
                // Also reached for variant 5, the wlanHint instance.
                if ((changed & 0x3) != 0x2 || !((ComposerImpl) composer).C()) {
                    TextKt.b("Leer lassen, damit die Zentrale im WLAN gesucht wird.",
                        null, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer).P();
                }
                return G_2.a;
        }
    }
}
