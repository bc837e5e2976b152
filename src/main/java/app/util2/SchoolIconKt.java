/*
 * Builds the "Filled.School" value lazily from one path with two parts and caches it in the public
 * static schoolIcon.
 */
package app.util2;

public abstract class SchoolIconKt {
    public static K0.e_2 schoolIcon;

    public static final K0.e_2 getSchoolIcon() {
        K0.e_2 imageVector = schoolIcon;
        if (imageVector != null) {
            return imageVector;
        }
        K0.d_2 imageVectorBuilder = new K0.d_2("Filled.School", false);
        int fillType = K0.B_2.a;
        E0.S_2 solidBrush = new E0.S_2(E0.w.b);
        // This path builder is created directly with (0, false), and each of its two parts begins
        // with p() and ends with e().
        K0.f_2 pathBuilder = new K0.f_2(0, false);
        pathBuilder.p(5.0f, 13.18f);
        pathBuilder.v(4.0f);
        pathBuilder.n(12.0f, 21.0f);
        pathBuilder.o(7.0f, -3.82f);
        pathBuilder.v(-4.0f);
        pathBuilder.n(12.0f, 17.0f);
        pathBuilder.o(-7.0f, -3.82f);
        pathBuilder.e();
        pathBuilder.p(12.0f, 3.0f);
        pathBuilder.n(1.0f, 9.0f);
        pathBuilder.o(11.0f, 6.0f);
        pathBuilder.o(9.0f, -4.91f);
        pathBuilder.u(17.0f);
        pathBuilder.m(2.0f);
        pathBuilder.u(9.0f);
        pathBuilder.n(12.0f, 3.0f);
        pathBuilder.e();
        // One K0.d_2.a call adds the whole path with solidBrush before b() produces the result.
        K0.d_2.a(imageVectorBuilder, pathBuilder.b, solidBrush);
        K0.e_2 icon = imageVectorBuilder.b();
        // Later calls return this cached object through the null check at the top.
        schoolIcon = icon;
        return icon;
    }
}
