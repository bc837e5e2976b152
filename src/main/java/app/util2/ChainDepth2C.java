/*
 * Singleton R2.d_2 whose a() always throws L5.f_2.j(value); on class load two nested
 * A.d_2.p(MediaFile.class, …) levels, the inner wrapped by A.d_2.e with 2, are given to A.d_2.t.
 */
package app.util2;

public final class ChainDepth2C implements R2.d_2 {
    public static final ChainDepth2C INSTANCE = new ChainDepth2C();

    @Override
    public final void a(Object value, Object other) {
        throw L5.f_2.j(value);
    }

    static {
        A.d_2.t(A.d_2.p(MediaFile.class, A.d_2.e(A.d_2.p(MediaFile.class, new FieldNumber(1)), 2)));
    }
}
