/*
 * Shared, stateless callback that draws the back-arrow icon through Y1_2.a, using the German
 * description "Zurück".
 */
package app.company.form;

import app.collections.ArrowBackAutoIconProvider;

import androidx.compose.material3.Y1_2;
import androidx.compose.runtime.q_2;

import app.coroutines.intrinsics.G_2;

import v5.n_2;

public final class BackButtonContent implements n_2 {
    public static final BackButtonContent INSTANCE = new BackButtonContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2)obj;
        // Drawing is skipped only when the low two bits of the second argument equal 2 and C()
        // returns true; then P() runs instead. For example, 6 & 3 = 2 may skip, while 7 gives 3
        // and always draws.
        if((((Number)obj2).intValue() & 3) != 2 || !((q_2)composer).C()) {
            Y1_2.a(ArrowBackAutoIconProvider.icon(), "Zurück", null, 0L, composer, 0x30, 12);
            return G_2.a;
        }
        q_2 composerImpl = (q_2)composer;
        composerImpl.P();
        return G_2.a;
    }
}
