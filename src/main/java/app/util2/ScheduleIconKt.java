/*
 * Builds the "Filled.Schedule" value lazily with imageVectorBuilder from two filled shapes and
 * caches it in the public static scheduleIcon, so only a call that finds the cache null builds
 * anything.
 */
package app.util2;

import java.util.ArrayList;

public abstract class ScheduleIconKt {
    public static K0.e_2 scheduleIcon;

    public static final K0.e_2 getScheduleIcon() {
        K0.e_2 imageVector = scheduleIcon;
        if (imageVector != null) {
            return imageVector;
        }
        K0.d_2 imageVectorBuilder = new K0.d_2("Filled.Schedule", false);
        int fillType = K0.B_2.a;
        // One color feeds two separate E0.S_2 brushes, one per shape.
        long color = E0.w.b;
        E0.S_2 solidBrush = new E0.S_2(color);
        // The first shape starts at (11.99, 2) and comes from pathBuilder in two parts, each
        // ending with e().
        K0.f_2 pathBuilder = com.google.android.gms.internal.mlkit_vision_barcode_bundled.b0_2.f(11.99f, 2.0f);
        pathBuilder.g(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
        pathBuilder.r(4.47f, 10.0f, 9.99f, 10.0f);
        pathBuilder.g(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
        pathBuilder.q(17.52f, 2.0f, 11.99f, 2.0f);
        pathBuilder.e();
        pathBuilder.p(12.0f, 20.0f);
        pathBuilder.h(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
        pathBuilder.r(3.58f, -8.0f, 8.0f, -8.0f);
        pathBuilder.r(8.0f, 3.58f, 8.0f, 8.0f);
        pathBuilder.r(-3.58f, 8.0f, -8.0f, 8.0f);
        pathBuilder.e();
        K0.d_2.a(imageVectorBuilder, pathBuilder.b, solidBrush);
        E0.S_2 solidBrush2 = new E0.S_2(color);
        // The second shape is given directly as a list of seven command objects with room for 32,
        // starting with K0.m_2(12.5, 7) and ending with K0.i_2.b, instead of going through a path
        // builder.
        ArrayList arrayList = new ArrayList(32);
        arrayList.add(new K0.m_2(12.5f, 7.0f));
        arrayList.add(new K0.k_2(11.0f));
        arrayList.add(new K0.u_2(6.0f));
        arrayList.add(new K0.r_2(5.25f, 3.15f));
        arrayList.add(new K0.r_2(0.75f, -1.23f));
        arrayList.add(new K0.r_2(-4.5f, -2.67f));
        arrayList.add(K0.i_2.b);
        K0.d_2.a(imageVectorBuilder, arrayList, solidBrush2);
        // The result is stored before it is returned; setting scheduleIcon back to null makes the
        // next call build it again.
        K0.e_2 icon = imageVectorBuilder.b();
        scheduleIcon = icon;
        return icon;
    }
}
