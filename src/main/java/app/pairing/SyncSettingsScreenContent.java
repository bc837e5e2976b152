/*
 * Builds the sync settings screen. Any nonzero variant lays out six FormSection.Section blocks in
 * a fixed order: pairing status, pairing key, master address, automatic sync, conflicts and log.
 * Each block takes a content lambda wrapped by StateUtils.rememberKeyed under its own key. The
 * pairing-key lambda is a new instance of this class with variant 0. Variant 0 renders that key
 * section: a notice and a clear action when a token is stored, otherwise a token field fed from
 * tokenState with handlers naming setTokenText and saveToken on viewModel.
 */
package app.pairing;

import app.collections.SettingsTextField;

import app.forms3.FormSection;

import app.sync.settings.DeviceSyncViewModel;

import app.sync.settings.SyncUiState;

import app.text.TextStyleHolder;

import app.settings.ReferenceInvoker;

import app.actions.ActionDispatcher;

import app.compose.state.StateUtils;

import app.coroutines.intrinsics.UnitValue;

import app.functions.DestinationListener;

import app.functions.Function2;

import app.functions.FocusHandlerSet;

import androidx.compose.material3.V2_2;
import androidx.compose.material3.e4_2;
import androidx.compose.material3.f4_2;
import androidx.compose.material3.q0_2;
import androidx.compose.material3.s0_2;
import androidx.compose.material3.y3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.W_2;
import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.m_2;

public final class SyncSettingsScreenContent implements Function2 {

    // 0 renders the token section, any other value the whole settings screen
    public final int variant;
    public final SyncUiState state;
    public final DeviceSyncViewModel viewModel;
    /**
     * Only read in variant 0, where getValue supplies the field text cast to String. Nonzero
     * variants just hand it on to the nested instance.
     */
    public final b0_2 tokenState;

    public SyncSettingsScreenContent(SyncUiState state, DeviceSyncViewModel viewModel, b0_2 tokenState, int variant) {
        this.variant = variant;
        this.state = state;
        this.viewModel = viewModel;
        this.tokenState = tokenState;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        // Any nonzero value, negatives included, takes the full-screen branch. Only 0 renders the
        // key section.
        if (variant != 0) {
            Composer composer = (Composer) composerObject;
            if ((((Number) flags).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                ((ComposerImpl) composer).skipToGroupEnd();
            } else {
                SyncUiState state = this.state;
                // The status section is built from state alone. SyncStatusContent is used with 1
                // here, and with 2 and 3 for the conflicts and log sections.
                FormSection.Section(
                        "Stand der Kopplung",
                        null,
                        "Ob und wann zuletzt mit der Zentrale gesprochen wurde.",
                        null,
                        StateUtils.rememberKeyed(
                                -852737538,
                                new SyncStatusContent(state, 1),
                                composer
                        ),
                        composer,
                        24966,
                        10
                );
                // viewModel is needed only from the key section on; the status section captures
                // none.
                DeviceSyncViewModel viewModel = this.viewModel;
                // The nested variant-0 instance shares state, viewModel and tokenState. Variant 0
                // never builds sections itself, so the nesting stops after one level.
                FormSection.Section(
                        "Kopplungsschlüssel",
                        null,
                        "Der digitale Haustürschlüssel, den der Chef für dieses Gerät erzeugt hat.",
                        null,
                        StateUtils.rememberKeyed(
                                385916839,
                                new SyncSettingsScreenContent(state, viewModel, tokenState, 0),
                                composer
                        ),
                        composer,
                        24966,
                        10
                );
                // The address section and the automatic-sync section below reuse
                // SyncSettingsDevicesContent with variants 2 and 3.
                FormSection.Section(
                        "Adresse der Zentrale",
                        null,
                        "Normalerweise wird die Zentrale im WLAN von selbst gefunden.",
                        null,
                        StateUtils.rememberKeyed(
                                -298313466,
                                new SyncSettingsDevicesContent(state, viewModel, 2),
                                composer
                        ),
                        composer,
                        24966,
                        10
                );
                FormSection.Section(
                        "Automatischer Abgleich",
                        null,
                        "Ob die App im Hintergrund mit der Zentrale spricht.",
                        null,
                        StateUtils.rememberKeyed(
                                -982543771,
                                new SyncSettingsDevicesContent(state, viewModel, 3),
                                composer
                        ),
                        composer,
                        24966,
                        10
                );
                // Conflicts and log both come from SyncStatusContent, with variants 2 and 3
                // respectively.
                FormSection.Section(
                        "Konflikte",
                        null,
                        "Datensätze, die auf zwei Geräten unterschiedlich geändert wurden.",
                        null,
                        StateUtils.rememberKeyed(
                                -1666774076,
                                new SyncStatusContent(state, 2),
                                composer
                        ),
                        composer,
                        24966,
                        10
                );
                FormSection.Section(
                        "Protokoll",
                        null,
                        "Die letzten Läufe der Synchronisation auf diesem Gerät.",
                        null,
                        StateUtils.rememberKeyed(
                                1943962915,
                                new SyncStatusContent(state, 3),
                                composer
                        ),
                        composer,
                        24966,
                        10
                );
            }
        } else {
            Composer composer = (Composer) composerObject;
            if ((((Number) flags).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                ((ComposerImpl) composer).skipToGroupEnd();
            } else {
                SyncUiState state = this.state;
                boolean hasToken = state.getHasToken();
                W_2 empty = m_2.a;
                DeviceSyncViewModel viewModel = this.viewModel;
                // hasToken and isBusy are read once per pass. !isBusy is passed to the clear
                // action and to the token field alike.
                boolean isBusy = state.isBusy();
                // Exactly one of the two groups runs. With a stored token the notice and clear
                // action appear; without one the token field and its two handlers appear.
                if (hasToken) {
                    ((ComposerImpl) composer).U(-1460024161);
                    TextStyleHolder style = ((e4_2) ((ComposerImpl) composer).l(f4_2.a)).k;
                    y3_2.b(
                            "Der Kopplungsschlüssel ist auf diesem Gerät hinterlegt. Er wird verschlüsselt im Android-Keystore abgelegt und verlässt das Gerät nicht.",
                            null,
                            ((q0_2) ((ComposerImpl) composer).l(s0_2.a)).s,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            style,
                            composer,
                            6,
                            0,
                            65530
                    );
                    ((ComposerImpl) composer).U(645653274);
                    boolean keysChanged = ((ComposerImpl) composer).i(viewModel);
                    Object remembered = ((ComposerImpl) composer).L();
                    // remembered itself is overwritten with the new handler, so the later cast
                    // reads either the fresh object or the kept one.
                    if (keysChanged || remembered == empty) {
                        remembered = new ActionDispatcher(0, viewModel, DeviceSyncViewModel.class, "clearToken", "clearToken()V", 0, 14);
                        ((ComposerImpl) composer).e0(remembered);
                    }
                    ((ComposerImpl) composer).q(false);
                    // The clearToken handler is passed with !isBusy and
                    // MediaFile.clearTokenContent.
                    V2_2.g(
                            (FocusHandlerSet) remembered,
                            null,
                            !isBusy,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            MediaFile.clearTokenContent,
                            composer,
                            805306368,
                            506
                    );
                    ((ComposerImpl) composer).q(false);
                } else {
                    ((ComposerImpl) composer).U(-1459397124);
                    // The field text comes from tokenState, not from state. Edits go to the
                    // handler that names setTokenText(String) on viewModel.
                    String tokenText = (String) tokenState.getValue();
                    ((ComposerImpl) composer).U(645662460);
                    boolean keysChanged = ((ComposerImpl) composer).i(viewModel);
                    Object remembered = ((ComposerImpl) composer).L();
                    if (keysChanged || remembered == empty) {
                        remembered = new ReferenceInvoker(
                                1,
                                viewModel,
                                DeviceSyncViewModel.class,
                                "setTokenText",
                                "setTokenText(Ljava/lang/String;)V",
                                0,
                                22
                        );
                        ((ComposerImpl) composer).e0(remembered);
                    }
                    ((ComposerImpl) composer).q(false);
                    DestinationListener onTokenChange = (DestinationListener) remembered;
                    ((ComposerImpl) composer).U(645664185);
                    keysChanged = ((ComposerImpl) composer).i(viewModel);
                    remembered = ((ComposerImpl) composer).L();
                    if (keysChanged || remembered == empty) {
                        // saveToken takes no argument, so an ActionDispatcher is built and later
                        // cast to FocusHandlerSet as onSave.
                        remembered = new ActionDispatcher(0, viewModel, DeviceSyncViewModel.class, "saveToken", "saveToken()V", 0, 15);
                        ((ComposerImpl) composer).e0(remembered);
                    }
                    ((ComposerImpl) composer).q(false);
                    FocusHandlerSet onSave = (FocusHandlerSet) remembered;
                    // Same TokenField argument order as SyncSettingsLambda variant 0: text, change
                    // handler, save handler, then the enabled flag.
                    SettingsTextField.TokenField(
                            tokenText,
                            onTokenChange,
                            onSave,
                            !isBusy,
                            composer,
                            0
                    );
                    ((ComposerImpl) composer).q(false);
                }
            }
        }

        // Both branches, whether skipped or not, end here and return UnitValue.INSTANCE.
        return UnitValue.INSTANCE;
    }
}
