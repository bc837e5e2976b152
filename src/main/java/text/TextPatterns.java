/*
 * NON_ALPHANUMERIC matches one character that is neither a letter nor a digit; in "a-1" it matches
 * only "-".
 */
package text;

import regex.Regex;

public abstract class TextPatterns {
    public static final Regex NON_ALPHANUMERIC = new Regex("[^\\p{L}\\p{Digit}]");
}
