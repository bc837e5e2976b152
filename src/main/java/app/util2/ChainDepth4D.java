/*
 * Singleton R2.d_2 whose a() always throws L5.f_2.j(value); after INSTANCE is created, the static
 * block passes A.d_2.t four nested A.d_2.p(MediaFile.class, …) levels, inner ones wrapped by
 * A.d_2.e with 2 to 4.
 */
package app.util2;

public final class ChainDepth4D implements R2.d_2 {
    public static final ChainDepth4D INSTANCE = new ChainDepth4D();

    @Override
    public final void a(Object value, Object other) {
        throw L5.f_2.j(value);
    }

    static {
        A.d_2.t(A.d_2.p(MediaFile.class, A.d_2.e(A.d_2.p(MediaFile.class, A.d_2.e(A.d_2.p(MediaFile.class, A.d_2.e(A.d_2.p(MediaFile.class, new FieldNumber(1)), 2)), 3)), 4)));
    }
}
