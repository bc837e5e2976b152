/*
 * Holds the six coefficients of a 2D affine map: x' = m00*x + m01*y + m02 and y' = m10*x + m11*y +
 * m12. rotate, scale and translate each build a small transform and pass it to concatenate, which
 * multiplies it into this one on the right. The newest operation is therefore applied to points
 * first. The type field caches classification bits; UNKNOWN means they must be derived again, and
 * concatenate resets it. getType derives the bits without storing them, and isIdentity relies on
 * getType.
 */
package geometry;

import strings.StringBuilders;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Arrays;

// AWT-free 2D affine transform; converts to android.graphics.Matrix.
public final class Matrix2D implements Cloneable, Serializable {
    /**
     * UNKNOWN is the only negative value. The other constants are single bits that getType ORs
     * together, and IDENTITY is the empty set.
     */
    private static final int UNKNOWN = -1;
    private static final int IDENTITY = 0;
    private static final int TYPE_TRANSLATION = 1;
    private static final int TYPE_UNIFORM_SCALE = 2;
    private static final int TYPE_GENERAL_SCALE = 4;
    private static final int TYPE_QUADRANT_ROTATION = 8;
    private static final int TYPE_GENERAL_ROTATION = 16;
    private static final int TYPE_GENERAL_TRANSFORM = 32;
    private static final int TYPE_FLIP = 64;
    /**
     * Cached classification bits or UNKNOWN. It is left out of serialization and set back to
     * UNKNOWN on read.
     */
    public transient int type;
    public double m00;
    public double m01;
    public double m10;
    public double m11;
    public double m02;
    public double m12;

    /**
     * Arguments come column by column: m00, m10, then m01, m11, then the translation. This is the
     * order copyValues writes, and the type starts as UNKNOWN.
     */
    public Matrix2D(float m00, float m10, float m01, float m11, float m02, float m12) {
        this.type = UNKNOWN;
        this.m00 = m00;
        this.m10 = m10;
        this.m01 = m01;
        this.m11 = m11;
        this.m02 = m02;
        this.m12 = m12;
    }

    /**
     * Copies the cached type as well as the coefficients.
     */
    public Matrix2D(Matrix2D Tx) {
        this.type = Tx.type;
        this.m00 = Tx.m00;
        this.m10 = Tx.m10;
        this.m01 = Tx.m01;
        this.m11 = Tx.m11;
        this.m02 = Tx.m02;
        this.m12 = Tx.m12;
    }

    public Matrix2D() {
        this.type = 0;
        this.m11 = 1.0d;
        this.m00 = 1.0d;
        this.m12 = 0.0d;
        this.m02 = 0.0d;
        this.m10 = 0.0d;
        this.m01 = 0.0d;
    }

    /**
     * A non-identity scale is marked UNKNOWN instead of a scale bit, which leaves the exact bits
     * to getType. For example, (2, 2) later classifies as TYPE_UNIFORM_SCALE, since both squared
     * column lengths are 4 rather than 1.
     */
    public static Matrix2D getScaleInstance(double sx, double sy) {
        Matrix2D Tx = new Matrix2D();
        Tx.m00 = sx;
        Tx.m11 = sy;
        Tx.m02 = 0.0d;
        Tx.m12 = 0.0d;
        Tx.m01 = 0.0d;
        Tx.m10 = 0.0d;
        if (sx != 1.0d || sy != 1.0d) {
            Tx.type = -1;
        } else {
            Tx.type = 0;
        }
        return Tx;
    }

    /**
     * Any non-zero offset is marked TYPE_TRANSLATION directly, because the linear part stays
     * identity.
     */
    public static Matrix2D getTranslateInstance(double tx, double ty) {
        Matrix2D Tx = new Matrix2D();
        Tx.m11 = 1.0d;
        Tx.m00 = 1.0d;
        Tx.m10 = 0.0d;
        Tx.m01 = 0.0d;
        Tx.m02 = tx;
        Tx.m12 = ty;
        if (tx != 0.0d || ty != 0.0d) {
            Tx.type = 1;
        } else {
            Tx.type = 0;
        }
        return Tx;
    }

    /**
     * Writes the linear part in column order. The translation is written only when the array is
     * longer than four entries, and it then needs at least six.
     */
    public void copyValues(double[] matrix) {
        matrix[0] = this.m00;
        matrix[1] = this.m10;
        matrix[2] = this.m01;
        matrix[3] = this.m11;
        if (matrix.length > 4) {
            matrix[4] = this.m02;
            matrix[5] = this.m12;
        }
    }

    @Override
    public Object clone() {
        try {
            // All fields are primitives, so the shallow Object.clone yields a fully separate copy.
            // The catch cannot trigger, because the class implements Cloneable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    public boolean isIdentity() {
        // A cached 0 returns at once. Otherwise the bits are derived again on every call for as
        // long as type stays UNKNOWN.
        return this.type == 0 || getType() == 0;
    }

    // Classifies the transform without caching the result in the type field.
    private int getType() {
        if (this.type == UNKNOWN) {
            int i = 0;
            double m0 = this.m00;
            double m1 = this.m10;
            double m2 = this.m01;
            double m3 = this.m11;
            // A non-zero dot product of the two columns means they are not perpendicular. This
            // case is reported alone as TYPE_GENERAL_TRANSFORM.
            if ((m0 * m2) + (m1 * m3) != 0.0d) {
                i = TYPE_GENERAL_TRANSFORM;
            } else {
                if (this.m02 != 0.0d || this.m12 != 0.0d) {
                    i = TYPE_TRANSLATION;
                }
                // A negative determinant means the map reverses orientation.
                if ((m0 * m3) - (m1 * m2) < 0.0d) {
                    i |= TYPE_FLIP;
                }
                // Equal squared column lengths mean a uniform scale, and a shared length other
                // than 1 sets the uniform bit. For example, scale(2, 3) gives 4 against 9, so
                // TYPE_GENERAL_SCALE is set.
                double dot = (m0 * m0) + (m1 * m1);
                if (dot != (m2 * m2) + (m3 * m3)) {
                    i |= TYPE_GENERAL_SCALE;
                } else if (dot != 1.0d) {
                    i |= TYPE_UNIFORM_SCALE;
                }
                if ((m0 == 0.0d && m3 == 0.0d) || (m1 == 0.0d && m2 == 0.0d && (m0 < 0.0d || m3 < 0.0d))) {
                    i |= TYPE_QUADRANT_ROTATION;
                } else if (m1 != 0.0d || m2 != 0.0d) {
                    i |= TYPE_GENERAL_ROTATION;
                }
            }
            return i;
        }
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Matrix2D)) {
            return false;
        }
        Matrix2D other = (Matrix2D) obj;
        // Uses exact double comparison, so 0.0 equals -0.0. A NaN coefficient makes a matrix equal
        // only to itself, through the identity check above.
        return this.m00 == other.m00 && this.m01 == other.m01 && this.m02 == other.m02 && this.m10 == other.m10 && this.m11 == other.m11 && this.m12 == other.m12;
    }

    @Override
    public int hashCode() {
        // Adding 0.0 turns -0.0 into 0.0, matching equals.
        return Arrays.hashCode(new double[]{this.m00 + 0.0d, this.m01 + 0.0d, this.m02 + 0.0d, this.m10 + 0.0d, this.m11 + 0.0d, this.m12 + 0.0d});
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // After reading, the transient type would be 0, which means IDENTITY, so it is forced to
        // UNKNOWN.
        this.type = UNKNOWN;
    }

    public void rotate(double theta) {
        Matrix2D Tx = new Matrix2D();
        double sin = Math.sin(theta);
        double cos = Math.cos(theta);
        // Snaps values within 1e-10 of zero so that quarter turns come out exact. For example,
        // theta = PI/2 gives a cos of about 6e-17, which becomes cos 0 and sin 1.
        if (Math.abs(cos) < 1.0E-10d) {
            cos = 0.0d;
            sin = sin > 0.0d ? 1.0d : -1.0d;
        } else if (Math.abs(sin) < 1.0E-10d) {
            sin = 0.0d;
            cos = cos > 0.0d ? 1.0d : -1.0d;
        }
        Tx.m11 = cos;
        Tx.m00 = cos;
        // With these signs, (1, 0) maps to (cos, sin).
        Tx.m01 = -sin;
        Tx.m10 = sin;
        Tx.m12 = 0.0d;
        Tx.m02 = 0.0d;
        Tx.type = UNKNOWN;
        concatenate(Tx);
    }

    public void scale(double sx, double sy) {
        Matrix2D Tx = getScaleInstance(sx, sy);
        concatenate(Tx);
    }

    public Matrix toMatrix() {
        android.graphics.Matrix m = new android.graphics.Matrix();
        // android.graphics.Matrix.setValues takes a row-major 3x3 array. The two rows are written
        // in order, followed by a fixed 0, 0, 1 bottom row, and each coefficient is narrowed to
        // float.
        m.setValues(new float[]{(float) this.m00, (float) this.m01, (float) this.m02, (float) this.m10, (float) this.m11, (float) this.m12, 0.0f, 0.0f, 1.0f});
        return m;
    }

    public void mapPoint(PointF src, PointF dst) {
        float dstX = (float) ((this.m00 * src.x) + (this.m01 * src.y) + this.m02);
        // Both outputs are computed from src before dst.set runs, so src and dst may be the same
        // object.
        dst.set(dstX, (float) ((this.m10 * src.x) + (this.m11 * src.y) + this.m12));
    }

    // Maps exactly one point (the first two values of src).
    public void mapPoints(float[] src, float[] dst) {
        int srcoff = 0;
        int dstoff = 0;
        int count = 1;
        while (--count >= 0) {
            // x and y are read before any write, so src and dst may be the same array; each needs
            // at least two entries.
            float x = src[srcoff];
            float y = src[srcoff + 1];
            dst[dstoff] = (float) ((this.m00 * x) + (this.m01 * y) + this.m02);
            dst[dstoff + 1] = (float) ((this.m10 * x) + (this.m11 * y) + this.m12);
            srcoff += 2;
            dstoff += 2;
        }
    }

    public void translate(double tx, double ty) {
        Matrix2D Tx = getTranslateInstance(tx, ty);
        concatenate(Tx);
    }

    public void concatenate(Matrix2D Tx) {
        // Computes this × Tx. For example, this = translate(10, 0) and Tx = scale(2, 2) give m00 =
        // 2 and m02 = 10. The point (1, 0) then maps to (12, 0): it is scaled first, then shifted.
        double m00 = (Tx.m00 * this.m00) + (Tx.m10 * this.m01);
        double m01 = (Tx.m01 * this.m00) + (Tx.m11 * this.m01);
        double m02 = ((Tx.m02 * this.m00) + (Tx.m12 * this.m01)) + this.m02;
        double m10 = (Tx.m00 * this.m10) + (Tx.m10 * this.m11);
        double m11 = (Tx.m01 * this.m10) + (Tx.m11 * this.m11);
        double m12 = ((Tx.m02 * this.m10) + (Tx.m12 * this.m11)) + this.m12;
        Matrix2D res = new Matrix2D(IDENTITY);
        res.type = UNKNOWN;
        res.m00 = m00;
        res.m10 = m10;
        res.m01 = m01;
        res.m11 = m11;
        res.m02 = m02;
        res.m12 = m12;
        // Fields are assigned only after all six locals are computed, because each formula reads
        // the old coefficients.
        this.type = UNKNOWN;
        this.m00 = m00;
        this.m10 = m10;
        this.m01 = m01;
        this.m11 = m11;
        this.m02 = m02;
        this.m12 = m12;
    }

    @Override
    public String toString() {
        Class<Matrix2D> cls = Matrix2D.class;
        StringBuilder builder = new StringBuilder();
        StringBuilders.appendClassName(cls, builder, "[[");
        // The coefficients follow row by row: m00, m01, m02, then m10, m11, m12.
        return builder.append(this.m00).append(", ").append(this.m01).append(", ").append(this.m02).append("], [").append(this.m10)
                .append(", ").append(this.m11).append(", ").append(this.m12).append("]]").toString();
    }

    // Leaves every field at its default (zero) value.
    public Matrix2D(int unused) {
    }
}
