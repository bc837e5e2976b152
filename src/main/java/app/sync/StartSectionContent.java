package app.sync;

import androidx.compose.material3.y3_2;
import androidx.compose.runtime.q_2;

import app.coroutines.intrinsics.G_2;

import v5.o_2;

/**
 * The button labels of the start section (lowered RowScope contents: scope, composer, changed).
 */
public final class StartSectionContent implements o_2 {
    public static final StartSectionContent DemoModeItem = new StartSectionContent("Demo-Modus");

    public static final StartSectionContent WaitingItem = new StartSectionContent("Bitte warten …");

    public static final StartSectionContent ExampleButton = new StartSectionContent("Demo ansehen");

    public static final StartSectionContent BackButton = new StartSectionContent("Zurück");

    public final String label;

    public StartSectionContent(String label) {
        this.label = label;
    }

    @Override
    public final Object invoke(Object rowScope, Object obj, Object obj2) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2)obj;
        if((((Number)obj2).intValue() & 17) == 16 && ((q_2)composer).C()) {
            ((q_2)composer).P();
            return G_2.a;
        }
        y3_2.b(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        return G_2.a;
    }
}
