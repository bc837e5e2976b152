/*
 * Renders an import preview with a single a3_2.a call, giving it a ContentLambda and an
 * ImportPreviewContentLambda that carries the icon, texts, both item lists, onAction and
 * itemContent. Parameters are tracked in two masks, dirty from changed and dirty1 from changed1,
 * two bits per slot. The restart lambda calls this method again with changed | 1.
 */
package app.util2;

import app.forms3.ImportPreviewContentLambda;
import app.ui.forms.ContentLambda;
import java.util.List;

public abstract class ImportPreviewScaffoldKt {
    public static final void ImportPreviewScaffold(String title, String subtitle, androidx.compose.ui.Modifier modifier, List items, List extraItems, String primaryText, String secondaryText, app.graphics.ImageVector icon, kotlin.jvm.functions.Function2 slot, kotlin.jvm.functions.Function2 itemContent, kotlin.jvm.functions.Function1 onAction, androidx.compose.runtime.n_2 composer, int changed, int changed1) {
        kotlin.jvm.functions.Function2 slotValue;
        androidx.compose.runtime.q_2 composerImpl = (androidx.compose.runtime.q_2) composer;
        composerImpl.W(-1659931912);
        int dirty = (changed & 6) == 0 ? (composerImpl.g(title) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            dirty |= composerImpl.g(subtitle) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.g(modifier) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.i(items) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.i(extraItems) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composerImpl.g(primaryText) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= composerImpl.g(secondaryText) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composerImpl.g(icon) ? 8388608 : 4194304;
        }
        // slot is never checked: its bits, 100663296, are always set, and slot is not passed to
        // either lambda on the rendering path.
        int dirtyAll = dirty | 100663296;
        if ((changed & 805306368) == 0) {
            dirtyAll |= composerImpl.i(itemContent) ? 536870912 : 268435456;
        }
        // onAction is the only slot in the second mask: i(onAction) true gives 4 and false gives
        // 2, unless changed1 already has a bit in mask 6.
        int dirty1 = (changed1 & 6) == 0 ? changed1 | (composerImpl.i(onAction) ? 4 : 2) : changed1;
        // Skipping needs dirtyAll to match 306783378 under its mask, dirty1 & 3 to equal 2, and
        // C() to be true; only then is slot kept for the restart.
        if ((306783379 & dirtyAll) == 306783378 && (dirty1 & 3) == 2 && composerImpl.C()) {
            composerImpl.P();
            slotValue = slot;
        } else {
            Y.E_2 insets = new Y.E_2();
            androidx.compose.material3.a3_2.a(modifier, null, null, null, t0.f_2.b(-1252503343, new ContentLambda(null, 13), composerImpl), 0, 0L, 0L, insets, t0.f_2.b(-1968367863, new ImportPreviewContentLambda(icon, title, subtitle, primaryText, secondaryText, items, extraItems, onAction, itemContent), composerImpl), composerImpl, ((dirtyAll >> 6) & 14) | 805330944, 238);
            // After rendering, slotValue is null, so the next restart passes null for slot.
            slotValue = null;
        }
        androidx.compose.runtime.q0_2 scope = composerImpl.u();
        if (scope != null) {
            kotlin.jvm.functions.Function2 slotRestart = slotValue;
            // Bit 1 is ORed into changed for the new call, while changed1 goes through unchanged.
            scope.d = (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, i) -> { ImportPreviewScaffold(title, subtitle, modifier, items, extraItems, primaryText, secondaryText, icon, slotRestart, itemContent, onAction, (androidx.compose.runtime.n_2) c, changed | 1, changed1); return kotlin.Unit.INSTANCE; };
        }
    }
}
