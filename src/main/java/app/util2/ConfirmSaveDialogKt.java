/*
 * Renders SaveChangesDialog through one a3_2.a call whose body is a FormScreen built from the
 * texts, content, onSave callback and enable flag. Before that, each parameter adds a pair of bits
 * to dirty from a g, h or i check, unless changed already covers that slot or its defaults bit is
 * set. Defaults are filled in only on the rendering path, and the scope from u() then gets a
 * restart lambda holding the resolved values.
 */
package app.util2;

import app.forms3.FormScreen;
import app.forms3.SaveChangesDialogRestartLambda;

public abstract class ConfirmSaveDialogKt {
    public static final void SaveChangesDialog(String title, String message, x0.q_2 modifier, v5.a_2 onSave, boolean saveEnabled, String saveLabel, String label, String extraText, t0.a_2 content, androidx.compose.runtime.n_2 composer, int changed, int defaults) {
        v5.a_2 onSaveValue;
        String saveLabelValue;
        String extraTextValue;
        androidx.compose.runtime.q_2 composerImpl = (androidx.compose.runtime.q_2) composer;
        composerImpl.W(1566388481);
        // For title, g(title) true adds 4 and false adds 2; if changed already has a bit in mask 6
        // it is kept as is. Later slots use masks 48, 384, 3072 and so on, each eight times the
        // one before.
        int dirty = (changed & 6) == 0 ? (composerImpl.g(title) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            dirty |= composerImpl.g(message) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.g(modifier) ? 256 : 128;
        }
        // defaults bits are 8 for onSave, 16 for saveEnabled, 32 for saveLabel and 128 for
        // extraText; a set bit marks both bits of that slot, for example 3072, and skips its
        // check.
        if ((defaults & 8) != 0) {
            dirty |= 3072;
            onSaveValue = onSave;
        } else if ((changed & 3072) == 0) {
            onSaveValue = onSave;
            dirty |= composerImpl.i(onSaveValue) ? 2048 : 1024;
        } else {
            onSaveValue = onSave;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composerImpl.h(saveEnabled) ? 16384 : 8192;
        }
        String labelValue = label;
        if ((defaults & 32) != 0) {
            dirty |= 196608;
            saveLabelValue = saveLabel;
        } else if ((196608 & changed) == 0) {
            saveLabelValue = saveLabel;
            dirty |= composerImpl.g(saveLabelValue) ? 131072 : 65536;
        } else {
            saveLabelValue = saveLabel;
        }
        if ((changed & 1572864) == 0) {
            dirty |= composerImpl.g(labelValue) ? 1048576 : 524288;
        }
        if ((defaults & 128) != 0) {
            dirty |= 12582912;
            extraTextValue = extraText;
        } else if ((12582912 & changed) == 0) {
            extraTextValue = extraText;
            dirty |= composerImpl.g(extraTextValue) ? 8388608 : 4194304;
        } else {
            extraTextValue = extraText;
        }
        if ((changed & 100663296) == 0) {
            dirty |= composerImpl.i(content) ? 67108864 : 33554432;
        }
        // The P() path needs every masked slot to match 38347922 and C() to be true; the defaults
        // below are then not applied, so the restart lambda gets the values as passed in.
        if ((dirty & 38347923) == 38347922 && composerImpl.C()) {
            composerImpl.P();
        } else {
            // Fallbacks: onSave becomes null, saveEnabled true, saveLabel the German default text
            // and extraText the empty string; title, message, label, modifier and content have
            // none.
            if ((defaults & 8) != 0) {
                onSaveValue = null;
            }
            if ((defaults & 16) != 0) {
                saveEnabled = true;
            }
            if ((defaults & 32) != 0) {
                saveLabelValue = "Änderungen speichern";
            }
            if ((defaults & 128) != 0) {
                extraTextValue = "";
            }
            // (dirty >> 6) & 14 moves modifier's 128 or 256 bit down to 2 or 4, for example 256 >>
            // 6 = 4; FormScreen receives extraText before label and saveLabel.
            androidx.compose.material3.a3_2.a(modifier, null, null, null, null, 0, 0L, 0L, new Y.E_2(), t0.f_2.b(-1805252014, new FormScreen(title, message, extraTextValue, labelValue, saveLabelValue, content, onSaveValue, saveEnabled), composerImpl), composerImpl, (dirty >> 6) & 14 | 805306368, 254);
        }
        androidx.compose.runtime.q0_2 scope = composerImpl.u();
        if (scope != null) {
            // The lambda carries the resolved onSave, saveEnabled, saveLabel and extraText
            // together with the original changed and defaults.
            scope.d = new SaveChangesDialogRestartLambda(title, message, modifier, onSaveValue, saveEnabled, saveLabelValue, labelValue, extraTextValue, content, changed, defaults);
        }
    }
}
