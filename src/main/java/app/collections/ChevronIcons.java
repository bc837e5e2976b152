/*
 * Builds the filled chevron-right vector once, caches it in a public static field, and returns the
 * cached instance on every later call while that field is non-null.
 */
package app.collections;

import java.util.ArrayList;

public abstract class ChevronIcons {
    public static K0.e_2 chevronRight;

    public static final K0.e_2 getChevronRight() {
        K0.e_2 imageVectorStorage;
        K0.e_2 storage = chevronRight;
        if (storage != null) {
            imageVectorStorage = storage;
        } else {
            K0.d_2 builder = new K0.d_2("Filled.ChevronRight", false);
            int i = K0.B_2.a;
            E0.S_2 solidBrush = new E0.S_2(E0.w.b);
            // Seven path nodes go into a list presized for 32. They are added to the builder with
            // one solid brush before b() produces the vector.
            ArrayList arrayList = new ArrayList<>(32);
            arrayList.add(new K0.m_2(10.0f, 6.0f));
            arrayList.add(new K0.l_2(8.59f, 7.41f));
            arrayList.add(new K0.l_2(13.17f, 12.0f));
            arrayList.add(new K0.r_2(-4.58f, 4.59f));
            arrayList.add(new K0.l_2(10.0f, 18.0f));
            arrayList.add(new K0.r_2(6.0f, -6.0f));
            arrayList.add(K0.i_2.b);
            K0.d_2.a(builder, arrayList, solidBrush);
            K0.e_2 built = builder.b();
            chevronRight = built;
            imageVectorStorage = built;
        }
        return imageVectorStorage;
    }
}
