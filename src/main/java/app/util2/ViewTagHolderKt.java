/*
 * Fetches the v1.a_2 kept in a view's tag under one fixed key, storing a new one on first use.
 */
package app.util2;

import android.view.View;

public abstract class ViewTagHolderKt {
    public static final v1.a_2 getOrCreateViewTagHolder(View view) {
        v1.a_2 holder = (v1.a_2) view.getTag(2131230855);
        if (holder == null) {
            holder = new v1.a_2();
            view.setTag(2131230855, holder);
        }
        return holder;
    }
}
