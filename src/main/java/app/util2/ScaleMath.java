/*
 * Scales the alpha of value by fraction through Colors.alpha and Colors.withAlpha, but returns
 * value unchanged when fraction is NaN or at least 1.
 */
package app.util2;

import app.colorspace.Colors;

public abstract class ScaleMath {

    public static final long scaleLong(float fraction, long value) {
        return !Float.isNaN(fraction) && !(fraction >= 1.0F) ? Colors.withAlpha(Colors.alpha(value) * fraction, value) : value;
    }

}
