/*
 * Function2 that passes one of four fixed contents to a composable call, chosen by the variant
 * number. These are the text "Unterschrift", an ArrowBackAutoIconProvider icon with the string
 * "Zurück", the text "Hoch" or the text "Quer". invoke switches on the stored variant and casts
 * its arguments to a composer and a Number. It then either takes the skip path or makes the call,
 * returning UnitValue.instance either way.
 */
package app.signature.ui;

import app.collections.ArrowBackAutoIconProvider;

import androidx.compose.material3.Y1_2;
import androidx.compose.material3.y3_2;
import androidx.compose.runtime.q_2;

import app.coroutines.intrinsics.UnitValue;

import app.functions.Function2;

public final class OrientationLabel implements Function2 {
    /**
     * Shared instances; because the class holds only variant, a new instance with the same number
     * behaves identically.
     */
    public static final OrientationLabel UNTERSCHRIFT = new OrientationLabel(0);
    public static final OrientationLabel ZURUECK = new OrientationLabel(1);
    public static final OrientationLabel HOCH = new OrientationLabel(2);
    public static final OrientationLabel QUER = new OrientationLabel(3);
    /**
     * Values other than 0, 1 and 2 all fall to the default branch.
     */
    public final int variant;

    public OrientationLabel(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Each variant skips composition when nothing changed and the composer allows skipping.
        switch (variant) {
            case 0: {
                androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) o;
                // Only the low two bits of the number are tested: 2 or 6 reach the composer check,
                // while 0, 1 or 3 go straight to y3_2.b.
                int number = ((Number) o1).intValue();
                q_2 impl;
                // The composer is cast to q_2 only when the bit test passes, because &&
                // short-circuits; C() then decides between P() and the call.
                if ((number & 3) == 2 && (impl = (q_2) composer).C()) {
                    impl.P();
                } else {
                    // Passes the literal text, null or zero for every optional argument, then the
                    // composer and the integers 6, 0 and 131070, which are the same in all three
                    // text branches.
                    y3_2.b (
                            "Unterschrift"
                            , null
                            , 0L
                            , 0L
                            , null
                            , null
                            , null
                            , 0L
                            , null
                            , null
                            , 0L
                            , 0
                            , false
                            , 0
                            , 0
                            , null
                            , null
                            , composer
                            , 6
                            , 0
                            , 131070
                    );
                }
                return UnitValue.instance;
            }
            case 1: {
                androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) o;
                int number = ((Number) o1).intValue();
                q_2 impl;
                if ((number & 3) == 2 && (impl = (q_2) composer).C()) {
                    impl.P();
                } else {
                    // Unlike the other branches, this calls Y1_2.a with
                    // ArrowBackAutoIconProvider.get(), the string "Zurück", null, 0L, the
                    // composer, 48 and 12.
                    Y1_2.a(ArrowBackAutoIconProvider.get(), "Zurück", null, 0L, composer, 48, 12);
                }
                return UnitValue.instance;
            }
            case 2: {
                androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) o;
                int number = ((Number) o1).intValue();
                q_2 impl;
                if ((number & 3) == 2 && (impl = (q_2) composer).C()) {
                    impl.P();
                } else {
                    // Same call shape as variant 0, but with the text "Hoch".
                    y3_2.b (
                            "Hoch"
                            , null
                            , 0L
                            , 0L
                            , null
                            , null
                            , null
                            , 0L
                            , null
                            , null
                            , 0L
                            , 0
                            , false
                            , 0
                            , 0
                            , null
                            , null
                            , composer
                            , 6
                            , 0
                            , 131070
                    );
                }
                return UnitValue.instance;
            }
            // Covers variant 3 and any value outside 0 to 2; for example, a label built with 7
            // also makes the "Quer" call.
            default: {
                androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) o;
                int number = ((Number) o1).intValue();
                q_2 impl;
                if ((number & 3) == 2 && (impl = (q_2) composer).C()) {
                    impl.P();
                } else {
                    y3_2.b (
                            "Quer"
                            , null
                            , 0L
                            , 0L
                            , null
                            , null
                            , null
                            , 0L
                            , null
                            , null
                            , 0L
                            , 0
                            , false
                            , 0
                            , 0
                            , null
                            , null
                            , composer
                            , 6
                            , 0
                            , 131070
                    );
                }
                return UnitValue.instance;
            }
        }
    }
}
