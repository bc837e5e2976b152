/*
 * Lazily builds the filled close vector on the first call, stores it in the public static icon
 * field, and returns that same instance afterwards unless the field is reset to null.
 */
package app.collections;

public abstract class CloseIcons {
    public static K0.e_2 icon;

    public static final K0.e_2 getIcon() {
        K0.e_2 imageVectorStorage;
        K0.e_2 storage = icon;
        if (storage != null) {
            imageVectorStorage = storage;
        } else {
            K0.d_2 builder = new K0.d_2("Filled.Close", false);
            int i = K0.B_2.a;
            E0.S_2 solidBrush = new E0.S_2(E0.w.b);
            // The outline starts at (19, 6.41), passes through eleven n() points and is closed by
            // e(). Every point has a partner mirrored through (12, 12), for example (17.59, 5) and
            // (6.41, 19), so the cross is point-symmetric about the centre.
            K0.f_2 pathBuilder = new K0.f_2(0, false);
            pathBuilder.p(19.0f, 6.41f);
            pathBuilder.n(17.59f, 5.0f);
            pathBuilder.n(12.0f, 10.59f);
            pathBuilder.n(6.41f, 5.0f);
            pathBuilder.n(5.0f, 6.41f);
            pathBuilder.n(10.59f, 12.0f);
            pathBuilder.n(5.0f, 17.59f);
            pathBuilder.n(6.41f, 19.0f);
            pathBuilder.n(12.0f, 13.41f);
            pathBuilder.n(17.59f, 19.0f);
            pathBuilder.n(19.0f, 17.59f);
            pathBuilder.n(13.41f, 12.0f);
            pathBuilder.e();
            K0.d_2.a(builder, pathBuilder.b, solidBrush);
            K0.e_2 built = builder.b();
            icon = built;
            imageVectorStorage = built;
        }
        return imageVectorStorage;
    }
}
