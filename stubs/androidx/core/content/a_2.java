// androidx.core's ContextCompat under its shrinker name androidx.core.content.a_2: a is
// checkSelfPermission, delegated to the real ContextCompat.
package androidx.core.content;

import android.content.Context;

public final class a_2 {
    private a_2() {}

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
