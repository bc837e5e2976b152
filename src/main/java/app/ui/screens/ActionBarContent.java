/*
 * Supplies ten fixed two-argument invoke bodies. Each shared instance holds a kind integer that
 * picks which body runs. A body either passes a German label string to y3_2.b or passes an image
 * and a description to Y1_2.a, each time along with the composer. Every branch first checks the
 * low two bits of its second argument, and when they equal 2 and the composer's C() returns true,
 * it calls P() and returns without passing anything on. The *ActionItems classes hand these
 * instances to t0.a_2 as content. The save branch alone builds an image, caching it in the static
 * field H2.m_2.a for later calls.
 */
package app.ui.screens;

import G2.D8_2;
import G2.O7_2;
import G2.l7_2;

import androidx.compose.material3.Y1_2;
import androidx.compose.material3.y3_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.q_2;

import app.theme.Dimens;

/**
 * The ten constants cover kinds 0 to 9; an instance made with any other kind behaves exactly like
 * PlaceholderIcon, because the switch's default path handles it.
 */
public final class ActionBarContent implements v5.n_2 {
    public static final ActionBarContent DeleteRecordingButton = new ActionBarContent(0);
    public static final ActionBarContent BackButton = new ActionBarContent(1);
    public static final ActionBarContent SaveMarkersButton = new ActionBarContent(2);
    public static final ActionBarContent AddTextButton = new ActionBarContent(3);
    public static final ActionBarContent TextLabel = new ActionBarContent(4);
    public static final ActionBarContent BackButtonLabeled = new ActionBarContent(5);
    public static final ActionBarContent PhotoLabel = new ActionBarContent(6);
    public static final ActionBarContent CameraIcon = new ActionBarContent(7);
    public static final ActionBarContent VideoLabel = new ActionBarContent(8);
    public static final ActionBarContent PlaceholderIcon = new ActionBarContent(9);
    /**
     * Selects the branch in invoke; it is final, so it never changes after the constructor sets
     * it.
     */
    public final int kind;

    public ActionBarContent(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument must be the composer and the second a Number: any other type makes
        // the casts throw ClassCastException, and a null second argument throws
        // NullPointerException at intValue().
        n_2 composer = (n_2)object;
        switch (this.kind) {
            case 0: {
                // Only the low two bits of n matter: for n = 2 (binary 10) the mask gives 2 and
                // C() decides, while for n = 0 or n = 3 the mask gives 0 or 3 and the label is
                // always passed on; the same test repeats in every branch below.
                int n = ((Number)object2).intValue();
                // skip recomposition when nothing changed
                if ((n & 3) == 2 && ((q_2)composer).C()) {
                    ((q_2)composer).P();
                    return app.coroutines.intrinsics.G_2.a;
                }
                // The trailing 6, 0 and 131070 after the composer are identical in every text
                // branch (kinds 0, 3, 4, 6 and 8); only the literal string differs.
                y3_2.b("Aufnahme l\u00f6schen?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return app.coroutines.intrinsics.G_2.a;
            }
            case 1: {
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2 && ((q_2)composer).C()) {
                    ((q_2)composer).P();
                    return app.coroutines.intrinsics.G_2.a;
                }
                // Kinds 1 and 5 both pass "Zurück" as the description but differ in image source
                // (l7_2.a() versus O7_2.a()), the color slot (0L versus Dimens.IconTint) and the
                // trailing ints (48, 12 versus 3120, 4).
                Y1_2.a(l7_2.a(), "Zur\u00fcck", null, 0L, composer, 48, 12);
                return app.coroutines.intrinsics.G_2.a;
            }
            case 2: {
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2 && ((q_2)composer).C()) {
                    ((q_2)composer).P();
                    return app.coroutines.intrinsics.G_2.a;
                }
                // the save icon is built once and cached
                K0.e_2 imageVector = H2.m_2.a;
                if (imageVector == null) {
                    // The name "Filled.Save" and all path numbers are literals, so whichever call
                    // builds the shape produces the same result.
                    K0.d_2 builder = new K0.d_2("Filled.Save", false);
                    int defaultFillType = K0.B_2.a;
                    E0.S_2 brush = new E0.S_2(E0.w.b);
                    K0.f_2 pathBuilder = new K0.f_2(0, false);
                    // The calls fall into three groups, each opened by p(...) and closed by e();
                    // only these literal numbers and the order of the calls shape the result, and
                    // nothing depends on runtime input.
                    pathBuilder.p(17.0f, 3.0f);
                    pathBuilder.n(5.0f, 3.0f);
                    pathBuilder.h(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    pathBuilder.v(14.0f);
                    pathBuilder.h(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                    pathBuilder.m(14.0f);
                    pathBuilder.h(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder.n(21.0f, 7.0f);
                    pathBuilder.o(-4.0f, -4.0f);
                    pathBuilder.e();
                    pathBuilder.p(12.0f, 19.0f);
                    pathBuilder.h(-1.66f, 0.0f, -3.0f, -1.34f, -3.0f, -3.0f);
                    pathBuilder.r(1.34f, -3.0f, 3.0f, -3.0f);
                    pathBuilder.r(3.0f, 1.34f, 3.0f, 3.0f);
                    pathBuilder.r(-1.34f, 3.0f, -3.0f, 3.0f);
                    pathBuilder.e();
                    pathBuilder.p(15.0f, 9.0f);
                    pathBuilder.n(5.0f, 9.0f);
                    pathBuilder.n(5.0f, 5.0f);
                    pathBuilder.m(10.0f);
                    pathBuilder.v(4.0f);
                    pathBuilder.e();
                    // The data gathered in pathBuilder.b is added to builder with the solid brush
                    // made from E0.w.b, and only after that does builder.b() produce the object.
                    K0.d_2.a(builder, pathBuilder.b, brush);
                    K0.e_2 it = builder.b();
                    // Assigning the static field and the local in one expression lets the Y1_2.a
                    // call below use the new object at once and lets later calls skip the build.
                    imageVector = H2.m_2.a = it;
                }
                Y1_2.a(imageVector, "Markierungen speichern", null, 0L, composer, 48, 12);
                return app.coroutines.intrinsics.G_2.a;
            }
            case 3: {
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2 && ((q_2)composer).C()) {
                    ((q_2)composer).P();
                    return app.coroutines.intrinsics.G_2.a;
                }
                y3_2.b("Text hinzuf\u00fcgen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return app.coroutines.intrinsics.G_2.a;
            }
            case 4: {
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2 && ((q_2)composer).C()) {
                    ((q_2)composer).P();
                    return app.coroutines.intrinsics.G_2.a;
                }
                y3_2.b("Text", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return app.coroutines.intrinsics.G_2.a;
            }
            case 5: {
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2 && ((q_2)composer).C()) {
                    ((q_2)composer).P();
                    return app.coroutines.intrinsics.G_2.a;
                }
                Y1_2.a(O7_2.a(), "Zur\u00fcck", null, Dimens.IconTint, composer, 3120, 4);
                return app.coroutines.intrinsics.G_2.a;
            }
            case 6: {
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2 && ((q_2)composer).C()) {
                    ((q_2)composer).P();
                    return app.coroutines.intrinsics.G_2.a;
                }
                y3_2.b("Foto", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return app.coroutines.intrinsics.G_2.a;
            }
            case 7: {
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2 && ((q_2)composer).C()) {
                    ((q_2)composer).P();
                    return app.coroutines.intrinsics.G_2.a;
                }
                // Kind 7 and the default path pass null where the other image branches pass a
                // description string.
                Y1_2.a(D8_2.a(), null, null, 0L, composer, 48, 12);
                return app.coroutines.intrinsics.G_2.a;
            }
            case 8: {
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2 && ((q_2)composer).C()) {
                    ((q_2)composer).P();
                    return app.coroutines.intrinsics.G_2.a;
                }
                y3_2.b("Video", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return app.coroutines.intrinsics.G_2.a;
            }
        }
        // Reached for kind 9 and for any kind outside 0 to 9, since every matched case returns
        // before this point.
        int n = ((Number)object2).intValue();
        if ((n & 3) == 2 && ((q_2)composer).C()) {
            ((q_2)composer).P();
            return app.coroutines.intrinsics.G_2.a;
        }
        Y1_2.a(H2.y_2.a(), null, null, 0L, composer, 48, 12);
        return app.coroutines.intrinsics.G_2.a;
    }
}
