/*
 * Immutable x/y pair with field-wise equals, hashCode and a named toString.
 */
package app.annotation;

/**
 * One sampled position on the signature pad.
 * */
public final class SignaturePoint {
    public final float x;
    public final float y;

    public SignaturePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SignaturePoint)) {
            return false;
        }
        SignaturePoint other = (SignaturePoint) o;
        float otherX = other.x;

        // Float.compare makes NaN coordinates equal to each other and keeps 0.0f distinct from
        // -0.0f.
        if (Float.compare(x, otherX) != 0) {
            return false;
        }
        float otherY = other.y;

        return Float.compare(y, otherY) == 0;
    }

    @Override
    public final int hashCode() {
        // Example: for x 0f and y 0f both Float.hashCode values are 0, so the hash is 0 * 31 + 0 =
        // 0.
        int hash = Float.hashCode(x) * 31;
        return Float.hashCode(y) + hash;
    }

    @Override
    public final String toString() {
        float x = this.x;
        float y = this.y;
        // Output looks like SignaturePoint(x=1.0, y=2.0).
        StringBuilder stringBuilder = new StringBuilder("SignaturePoint(x=");
        stringBuilder.append(x);
        stringBuilder.append(", y=");
        stringBuilder.append(y);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
