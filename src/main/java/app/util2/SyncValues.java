package app.util2;

import app.errors.UnknownCaseException;
import app.text.Numbers;
import app.text.Strings;
import de.norvoto.pro.core.sync.SyncValue$Empty;
import de.norvoto.pro.core.sync.SyncValue$Fraction;
import de.norvoto.pro.core.sync.SyncValue$Text;
import de.norvoto.pro.core.sync.SyncValue$Whole;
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
        // Types are tested before equals, so a null value gets past every check and fails only at
        // the equals call, with a NullPointerException.
        if (value instanceof SyncValue$Whole) {
            return (((SyncValue$Whole) value).value != 0);
        }

        if (value instanceof SyncValue$Fraction) {
            // -0.0 is falsy because -0.0 != 0.0 is false; NaN is truthy.
            return (((SyncValue$Fraction) value).value != 0.0);
        }

        if (value instanceof SyncValue$Text) {
            String text = ((SyncValue$Text) value).value;

            return (
                Strings.equalsIgnoreCase(text, "1", true) ||
                Strings.equalsIgnoreCase(text, "true", true)
            );
        }

        // Any other SyncValueLike type falls through to the throw below.
        if (value.equals(SyncValue$Empty.INSTANCE)) {
            return false;
        }

        throw new UnknownCaseException();
    }

    /**
     * Returns null only for the empty value; text is handed to Numbers.parse as it is.
     */
    public static Double toDouble(SyncValueLike value) {
        if (value instanceof SyncValue$Whole) {
            SyncValue$Whole wholeValue = (SyncValue$Whole) value;
            return Double.valueOf((double) wholeValue.value);
        }
        if (value instanceof SyncValue$Fraction) {
            SyncValue$Fraction fractionValue = (SyncValue$Fraction) value;
            return Double.valueOf(fractionValue.value);
        }
        if (value instanceof SyncValue$Text) {
            SyncValue$Text textValue = (SyncValue$Text) value;
            return Numbers.parse(textValue.value);
        }
        if (value.equals(SyncValue$Empty.INSTANCE)) {
            return null;
        }

        throw new UnknownCaseException();
    }

    public static String toText(SyncValueLike syncValue) {
        if (syncValue instanceof SyncValue$Text) {
            return ((SyncValue$Text) syncValue).value;
        }

        if (syncValue instanceof SyncValue$Whole) {
            return String.valueOf(((SyncValue$Whole) syncValue).value);
        }

        if (syncValue instanceof SyncValue$Fraction) {
            // Fractions use Java's double format, so 2.0 becomes "2.0", not "2".
            return String.valueOf(((SyncValue$Fraction) syncValue).value);
        }

        // The empty value and empty text both give "", so callers can't tell them apart.
        if (syncValue.equals(SyncValue$Empty.INSTANCE)) {
            return "";
        }

        throw new UnknownCaseException();
    }

}
