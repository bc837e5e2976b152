/*
 * Immutable value holding four float edges, compared, hashed and printed field by field. equals
 * checks left, top, right and bottom in that order and stops at the first difference. hashCode
 * folds the same four fields together, and toString prints them with their names.
 */
package app.annotation;

import app.hash.ComposeNodeUpdater;

public final class Bounds {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Bounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Bounds)) {
            return false;
        }
        Bounds other = (Bounds) o;
        float otherLeft = other.left;

        // Float.compare is used rather than ==, so NaN equals NaN while 0.0f and -0.0f count as
        // different; for example, Bounds(0,0,0,0) does not equal Bounds(-0f,0,0,0).
        if (Float.compare(left, otherLeft) != 0) {
            return false;
        }
        float otherTop = other.top;

        if (Float.compare(top, otherTop) != 0) {
            return false;
        }
        float otherRight = other.right;

        if (Float.compare(right, otherRight) != 0) {
            return false;
        }
        float otherBottom = other.bottom;

        return Float.compare(bottom, otherBottom) == 0;
    }

    @Override
    public final int hashCode() {
        // Starts from Float.hashCode(left) * 31, combines top and then right through
        // ComposeNodeUpdater.hashCombine with factor 31, and finally adds Float.hashCode(bottom).
        int hash = ComposeNodeUpdater.hashCombine(ComposeNodeUpdater.hashCombine(Float.hashCode(left) * 31, 31, top), 31, right);
        return Float.hashCode(bottom) + hash;
    }

    @Override
    public final String toString() {
        float l = left;
        float t = top;
        float r = right;
        float b = bottom;
        StringBuilder stringBuilder = new StringBuilder("Bounds(left=");
        stringBuilder.append(l);
        stringBuilder.append(", top=");
        stringBuilder.append(t);
        stringBuilder.append(", right=");
        stringBuilder.append(r);
        stringBuilder.append(", bottom=");
        stringBuilder.append(b);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
