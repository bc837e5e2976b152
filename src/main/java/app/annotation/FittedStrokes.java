/*
 * Pairs a list of strokes with a scale factor as a value type with field-wise equals, hashCode and
 * toString.
 */
package app.annotation;

import java.util.List;

public final class FittedStrokes {
    /**
     * Declared as Object although the constructor only accepts a List, so readers must cast it to
     * use list methods.
     */
    public final Object strokes;
    public final float scale;

    public FittedStrokes(List strokes, float scale) {
        this.strokes = strokes;
        this.scale = scale;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FittedStrokes)) {
            return false;
        }
        FittedStrokes other = (FittedStrokes) o;
        // Relies on the list's own equals, so equal elements in the same order match; the scales
        // are then compared with Float.compare.
        if (!strokes.equals(other.strokes)) {
            return false;
        }
        return Float.compare(scale, other.scale) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(scale) + strokes.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Fitted(strokes=" + strokes + ", scale=" + scale + ")";
    }
}
