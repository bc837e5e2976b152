/*
 * Singleton R2.d_2 whose a() always ends by throwing L5.f_2.j(value); INSTANCE is created first,
 * then the static block nests six A.d_2.p(MediaFile.class, …) levels around new FieldNumber(1),
 * wrapping each inner level with A.d_2.e and 2 through 6 from innermost outward, and passes the
 * result to A.d_2.t.
 */
package app.util2;

public final class ChainDepth6 implements R2.d_2 {
    public static final ChainDepth6 INSTANCE = new ChainDepth6();

    @Override
    public final void a(Object value, Object other) {
        throw L5.f_2.j(value);
    }

    static {
        A.d_2.t(A.d_2.p(MediaFile.class,
                A.d_2.e(A.d_2.p(MediaFile.class,
                A.d_2.e(A.d_2.p(MediaFile.class,
                A.d_2.e(A.d_2.p(MediaFile.class, A.d_2.e(A.d_2.p(MediaFile.class, A.d_2.e(A.d_2.p(MediaFile.class, new FieldNumber(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
