package app.sync;

import androidx.compose.material3.y3_2;
import androidx.compose.runtime.q_2;

import app.coroutines.intrinsics.G_2;

import v5.o_2;

/**
 * The bullet ("•") in front of a list line (lowered RowScope content: scope, composer, changed).
 */
public final class BulletListContent implements o_2 {
    public static final BulletListContent INSTANCE = new BulletListContent();

    @Override
    public final Object invoke(Object rowScope, Object obj, Object obj2) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2)obj;
        if((((Number)obj2).intValue() & 17) == 16 && ((q_2)composer).C()) {
            ((q_2)composer).P();
            return G_2.a;
        }
        y3_2.b("•", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        return G_2.a;
    }
}
