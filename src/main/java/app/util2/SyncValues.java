/*
 * Converts a sync value into a truth value, a Double or a String, across its Whole, Fraction, Text
 * and Empty variants. Each method tests the variants with instanceof in turn, returns a fixed
 * result for Empty, and throws UnknownCaseException for any other SyncValueLike. A null argument
 * fails every instanceof check and then throws NullPointerException at the equals call.
 */
package app.util2;

import app.errors.UnknownCaseException;
import app.text.Numbers;
import app.text.Strings;
import de.norvoto.pro.core.sync.SyncValue.Empty;
import de.norvoto.pro.core.sync.SyncValue.Fraction;
import de.norvoto.pro.core.sync.SyncValue.Text;
import de.norvoto.pro.core.sync.SyncValue.Whole;
import sync.SyncValueLike;

public abstract class SyncValues {

    /**
     * Check if a sync value is "truthy".
     *
     * A sync value is truthy if it is:
     * - A non-zero whole number
     * - A non-zero fraction
     * - The string "1" or "true", ignoring case
     *
     * All other values, including the empty value, are falsy.
     */
    public static boolean isTruthy(SyncValueLike value) {
        if (value instanceof Whole) {
            return (((Whole) value).value != 0);
        }

        if (value instanceof Fraction) {
            // Compared with != 0.0, so NaN counts as truthy and -0.0 as falsy.
            return (((Fraction) value).value != 0.0);
        }

        if (value instanceof Text) {
            String text = ((Text) value).value;

            // Any other text, such as "yes" or "0", is falsy.
            return (
                Strings.equalsIgnoreCase(text, "1", true) ||
                Strings.equalsIgnoreCase(text, "true", true)
            );
        }

        // Empty is matched by equality with its singleton, and only after the typed cases.
        if (value.equals(Empty.INSTANCE)) {
            return false;
        }

        throw new UnknownCaseException();
    }

    public static Double toDouble(SyncValueLike value) {
        if (value instanceof Whole) {
            Whole wholeValue = (Whole) value;
            return Double.valueOf((double) wholeValue.value);
        }
        if (value instanceof Fraction) {
            Fraction fractionValue = (Fraction) value;
            return Double.valueOf(fractionValue.value);
        }
        if (value instanceof Text) {
            Text textValue = (Text) value;
            // Text is handed to Numbers.parse, and its result is returned as is.
            return Numbers.parse(textValue.value);
        }
        if (value.equals(Empty.INSTANCE)) {
            // Empty maps to null here, whereas isTruthy and toText give false and the empty
            // string.
            return null;
        }

        throw new UnknownCaseException();
    }

    public static String toText(SyncValueLike syncValue) {
        if (syncValue instanceof Text) {
            return ((Text) syncValue).value;
        }

        if (syncValue instanceof Whole) {
            return String.valueOf(((Whole) syncValue).value);
        }

        if (syncValue instanceof Fraction) {
            // String.valueOf renders a fraction of 2 as "2.0".
            return String.valueOf(((Fraction) syncValue).value);
        }

        if (syncValue.equals(Empty.INSTANCE)) {
            return "";
        }

        throw new UnknownCaseException();
    }

}
