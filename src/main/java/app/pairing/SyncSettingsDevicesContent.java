/*
 * Renders one section of the device sync settings from a SyncUiState, chosen by variant. Variant 0
 * renders the paired clients, 1 the conflicts, 2 the master host field with its hint, and any
 * other value the background-sync toggles plus the sync-now control. Each branch first decides
 * whether it may skip. It then reads state for display and builds handlers that act on viewModel.
 * Each handler is remembered and rebuilt only when viewModel, or the client or conflict it belongs
 * to, changes, so the child composables receive the same handler object between passes.
 */
package app.pairing;

import app.collections.SettingsTextField;

import app.util2.AppTextField;

import app.sync.settings.DeviceSyncViewModel;

import app.text.TextStyleHolder;

import app.settings.ReferenceInvoker;

import app.actions.ActionDispatcher;

import app.ui.screens.ReportActionHandler;

import app.sync.settings.SyncUiState;

import app.coroutines.intrinsics.UnitValue;

import app.reflect.FunctionAdapter;

import app.functions.DestinationListener;

import app.functions.Function2;

import app.functions.FocusHandlerSet;

import app.ui.modifier.EmptyModifier;
import app.ui.modifier.Modifier;

import androidx.compose.foundation.layout.c_2;
import androidx.compose.material3.V2_2;
import androidx.compose.material3.e4_2;
import androidx.compose.material3.f4_2;
import androidx.compose.material3.q0_2;
import androidx.compose.material3.s0_2;
import androidx.compose.material3.y3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.W_2;
import androidx.compose.runtime.m_2;

import de.norvoto.pro.core.database.entity.SyncClientEntity;
import de.norvoto.pro.core.database.entity.SyncConflictEntity;

import java.util.List;

/**
 * SyncSettingsScreenContent creates this class with variant 2 for the address section and 3 for
 * the automatic-sync section. Every branch reads both state and viewModel.
 */
public final class SyncSettingsDevicesContent implements Function2 {

    // Selects which settings section this lambda renders
    public final int variant;
    /**
     * Final reference from which all clients, conflicts, the host override, the toggle values, the
     * token flag and the busy flag are read.
     */
    public final SyncUiState state;
    /**
     * Receiver of every handler built here, and the first key each keysChanged test checks.
     */
    public final DeviceSyncViewModel viewModel;

    public SyncSettingsDevicesContent(SyncUiState state, DeviceSyncViewModel viewModel, int variant) {
        this.variant = variant;
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        // Only 0, 1 and 2 have their own cases. Variant 3 and every other int, negatives included,
        // run the default branch.
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                // Nothing changed since the last composition: skip the group
                if ((((Number) flags).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    SyncUiState state = this.state;
                    DeviceSyncViewModel viewModel = this.viewModel;
                    // With no clients only the German hint is shown and no handler is created or
                    // remembered. The other branch handles one or more clients.
                    if (state.getClients().isEmpty()) {
                        ((ComposerImpl) composer).U(937388334);
                        TextStyleHolder style = ((e4_2) ((ComposerImpl) composer).l(f4_2.a)).k;
                        y3_2.b(
                                "Es ist noch kein Gerät gekoppelt. Lege oben zuerst ein Gerät an - es bekommt dann einen Token, mit dem sich der Mitarbeiter einmalig anmeldet.",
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
                        ((ComposerImpl) composer).q(false);
                    } else {
                        ((ComposerImpl) composer).U(937814584);
                        // The unchecked cast assumes getClients holds SyncClientEntity items. Each
                        // client, in list order, gets three remembered handlers and one
                        // SyncClientItem.
                        for (SyncClientEntity client : (List<SyncClientEntity>) state.getClients()) {
                            ((ComposerImpl) composer).U(-1991842446);
                            // Using | instead of || makes both checks run even when the first
                            // already reports a change. The handler is rebuilt if either viewModel
                            // or this client differs, so it never stays bound to an earlier
                            // client.
                            boolean keysChanged = ((ComposerImpl) composer).i(viewModel) | ((ComposerImpl) composer).g(client);
                            Object remembered = ((ComposerImpl) composer).L();
                            // Marker compared with the remembered value to detect that nothing has
                            // been stored yet. All three handlers of this client share it.
                            W_2 empty = m_2.a;
                            FocusHandlerSet firstAction;
                            // A new SyncClientAction with variant 0 is built and stored on the
                            // first pass or after a key change. Otherwise the remembered instance
                            // is reused, so SyncClientItem sees the same object while viewModel
                            // and client stay equal.
                            if (keysChanged || remembered == empty) {
                                firstAction = new SyncClientAction(viewModel, client, 0);
                                ((ComposerImpl) composer).e0(firstAction);
                            } else {
                                firstAction = (FocusHandlerSet) remembered;
                            }
                            ((ComposerImpl) composer).q(false);
                            ((ComposerImpl) composer).U(-1991840013);
                            // The same rule is repeated in full for the second handler so that it
                            // keeps its own remembered value under its own group key. Only the
                            // variant, 1, differs.
                            keysChanged = ((ComposerImpl) composer).i(viewModel) | ((ComposerImpl) composer).g(client);
                            remembered = ((ComposerImpl) composer).L();
                            FocusHandlerSet secondAction;
                            if (keysChanged || remembered == empty) {
                                secondAction = new SyncClientAction(viewModel, client, 1);
                                ((ComposerImpl) composer).e0(secondAction);
                            } else {
                                secondAction = (FocusHandlerSet) remembered;
                            }
                            ((ComposerImpl) composer).q(false);
                            ((ComposerImpl) composer).U(-1991837586);
                            keysChanged = ((ComposerImpl) composer).i(viewModel) | ((ComposerImpl) composer).g(client);
                            FocusHandlerSet thirdAction;
                            remembered = ((ComposerImpl) composer).L();
                            // Third handler, variant 2, with the same rebuild rule and its own
                            // group key.
                            if (keysChanged || remembered == empty) {
                                thirdAction = new SyncClientAction(viewModel, client, 2);
                                ((ComposerImpl) composer).e0(thirdAction);
                            } else {
                                thirdAction = (FocusHandlerSet) remembered;
                            }
                            ((ComposerImpl) composer).q(false);
                            // isBusy is read again for each client. The handlers go in as the
                            // third to fifth arguments, in variant order 0, 1, 2.
                            SyncComponents.SyncClientItem(
                                    client,
                                    state.isBusy(),
                                    firstAction,
                                    secondAction,
                                    thirdAction,
                                    composer,
                                    0
                            );
                        }
                        ((ComposerImpl) composer).q(false);
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Conflict section. It has the same shape as case 0, but builds one remembered handler
            // per conflict instead of three.
            case 1: {
                Composer composer = (Composer) composerObject;
                if ((((Number) flags).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    SyncUiState state = this.state;
                    DeviceSyncViewModel viewModel = this.viewModel;
                    // With no conflicts only the explanatory hint is shown and nothing is
                    // remembered.
                    if (state.getConflicts().isEmpty()) {
                        ((ComposerImpl) composer).U(938466483);
                        TextStyleHolder style = ((e4_2) ((ComposerImpl) composer).l(f4_2.a)).k;
                        y3_2.b(
                                "Es ist kein Konflikt aufgetreten. Wenn derselbe Datensatz auf zwei Geräten geändert wurde, erscheint er hier und kann entschieden werden.",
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
                        ((ComposerImpl) composer).q(false);
                    } else {
                        ((ComposerImpl) composer).U(938884518);
                        // The unchecked cast assumes getConflicts holds SyncConflictEntity items,
                        // which are rendered in list order.
                        for (SyncConflictEntity conflict : (List<SyncConflictEntity>) state.getConflicts()) {
                            ((ComposerImpl) composer).U(-1991807443);
                            // Keyed on viewModel and this conflict. If either differs from the
                            // remembered pass, a new handler replaces the old one.
                            boolean keysChanged = ((ComposerImpl) composer).i(viewModel) | ((ComposerImpl) composer).g(conflict);
                            Object remembered = ((ComposerImpl) composer).L();
                            DestinationListener onResolve;
                            if (keysChanged || remembered == m_2.a) {
                                // ReportActionHandler receives viewModel, the int 8 and the
                                // conflict. The result is used only as the DestinationListener
                                // passed on as onResolve.
                                onResolve = new ReportActionHandler(viewModel, 8, conflict);
                                ((ComposerImpl) composer).e0(onResolve);
                            } else {
                                onResolve = (DestinationListener) remembered;
                            }
                            ((ComposerImpl) composer).q(false);
                            // Every row gets the same isBusy value. Only the conflict and its own
                            // onResolve differ between rows.
                            SyncComponents.SyncConflictItem(
                                    conflict,
                                    state.isBusy(),
                                    onResolve,
                                    composer,
                                    0
                            );
                        }
                        ((ComposerImpl) composer).q(false);
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Host section: one remembered setter, then the field and a hint. It has no list and
            // no empty case.
            case 2: {
                Composer composer = (Composer) composerObject;
                if ((((Number) flags).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    SyncUiState state = this.state;
                    DeviceSyncViewModel viewModel = this.viewModel;
                    // Passed to HostField exactly as getMasterHostOverride returns it. No check of
                    // its content is made here.
                    String masterHostOverride = state.getMasterHostOverride();
                    ((ComposerImpl) composer).U(645676509);
                    // Keyed on viewModel only, because the setter captures nothing else.
                    boolean keysChanged = ((ComposerImpl) composer).i(viewModel);
                    Object remembered = ((ComposerImpl) composer).L();
                    FunctionAdapter onHostChange;
                    if (keysChanged || remembered == m_2.a) {
                        // Built from viewModel, its class, and the name and JVM descriptor of
                        // setMasterHost(String). The int arguments are passed as they stand.
                        onHostChange = new ReferenceInvoker(
                                1,
                                viewModel,
                                DeviceSyncViewModel.class,
                                "setMasterHost",
                                "setMasterHost(Ljava/lang/String;)V",
                                0,
                                23
                        );
                        ((ComposerImpl) composer).e0(onHostChange);
                    } else {
                        onHostChange = (FunctionAdapter) remembered;
                    }
                    ((ComposerImpl) composer).q(false);
                    // The remembered FunctionAdapter is cast to DestinationListener, so the object
                    // built above must implement it. The enabled-style argument is !isBusy, the
                    // same rule the toggles in the default branch use.
                    SettingsTextField.HostField(
                            masterHostOverride,
                            (DestinationListener) onHostChange,
                            !state.isBusy(),
                            composer,
                            0
                    );
                    TextStyleHolder style = ((e4_2) ((ComposerImpl) composer).l(f4_2.a)).l;
                    y3_2.b(
                            "Bleibt das Feld leer, sucht die App die Zentrale im WLAN. Trage von Hand eine Adresse ein, wenn die Geräte über einen VPN-Tunnel oder einen festen Router-Eintrag verbunden sind - dann hat die eingetragene Adresse Vorrang.",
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
                }
                return UnitValue.INSTANCE;
            }
            // Reached for variant 3 and any other value outside 0 to 2. It renders two toggles, a
            // sync-now control and, when there is no token, a hint.
            default: {
                Composer composer = (Composer) composerObject;
                if ((((Number) flags).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    SyncUiState state = this.state;
                    DeviceSyncViewModel viewModel = this.viewModel;
                    boolean autoSyncEnabled = state.getAutoSyncEnabled();
                    ((ComposerImpl) composer).U(645710370);
                    boolean keysChanged = ((ComposerImpl) composer).i(viewModel);
                    Object remembered = ((ComposerImpl) composer).L();
                    // One marker shared by the three handlers built in this branch.
                    W_2 empty = m_2.a;
                    FunctionAdapter onAutoSyncChange;
                    // Keyed on viewModel only. The handler references setAutoSyncEnabled(boolean)
                    // on viewModel and is rebuilt only when viewModel changes.
                    if (keysChanged || remembered == empty) {
                        onAutoSyncChange = new ReferenceInvoker(
                                1,
                                viewModel,
                                DeviceSyncViewModel.class,
                                "setAutoSyncEnabled",
                                "setAutoSyncEnabled(Z)V",
                                0,
                                24
                        );
                        ((ComposerImpl) composer).e0(onAutoSyncChange);
                    } else {
                        onAutoSyncChange = (FunctionAdapter) remembered;
                    }
                    ((ComposerImpl) composer).q(false);
                    // isBusy is read once and enabled is derived once, so both toggles always
                    // agree within a pass.
                    boolean isBusy = state.isBusy();
                    boolean enabled = !isBusy;
                    AppTextField.ToggleRow(
                            "Im Hintergrund abgleichen",
                            autoSyncEnabled,
                            (DestinationListener) onAutoSyncChange,
                            null,
                            "Die App überträgt die Änderungen und holt den Stand der Zentrale, auch wenn du die App gerade nicht benutzt.",
                            enabled,
                            composer,
                            24582,
                            8
                    );
                    ((ComposerImpl) composer).U(645723169);
                    // Same rule for the Wi-Fi-only toggle, whose handler references
                    // setSyncOnlyInWifi(boolean).
                    keysChanged = ((ComposerImpl) composer).i(viewModel);
                    remembered = ((ComposerImpl) composer).L();
                    FunctionAdapter onWifiOnlyChange;
                    if (keysChanged || remembered == empty) {
                        onWifiOnlyChange = new ReferenceInvoker(
                                1,
                                viewModel,
                                DeviceSyncViewModel.class,
                                "setSyncOnlyInWifi",
                                "setSyncOnlyInWifi(Z)V",
                                0,
                                25
                        );
                        ((ComposerImpl) composer).e0(onWifiOnlyChange);
                    } else {
                        onWifiOnlyChange = (FunctionAdapter) remembered;
                    }
                    ((ComposerImpl) composer).q(false);
                    DestinationListener onWifiOnlyToggle = (DestinationListener) onWifiOnlyChange;
                    AppTextField.ToggleRow(
                            "Nur im WLAN abgleichen",
                            state.getSyncOnlyInWifi(),
                            onWifiOnlyToggle,
                            null,
                            "Beim Abgleich über Mobilfunk entstehen Datenkosten. Mit diesem Schalter bleibt der Abgleich im WLAN.",
                            enabled,
                            composer,
                            24582,
                            8
                    );
                    ((ComposerImpl) composer).U(645727351);
                    // syncNow takes no argument, so an ActionDispatcher is built instead of a
                    // ReferenceInvoker and later passed as a FocusHandlerSet.
                    keysChanged = ((ComposerImpl) composer).i(viewModel);
                    remembered = ((ComposerImpl) composer).L();
                    FunctionAdapter onSyncNow;
                    if (keysChanged || remembered == empty) {
                        onSyncNow = new ActionDispatcher(0, viewModel, DeviceSyncViewModel.class, "syncNow", "syncNow()V", 0, 16);
                        ((ComposerImpl) composer).e0(onSyncNow);
                    } else {
                        onSyncNow = (FunctionAdapter) remembered;
                    }
                    ((ComposerImpl) composer).q(false);
                    boolean hasToken = state.getHasToken();
                    // Syncing needs both conditions. For example, isBusy false and hasToken false
                    // gives syncEnabled false, while the toggles stay enabled because they depend
                    // only on isBusy.
                    boolean syncEnabled = !isBusy && hasToken;
                    Modifier modifier = c_2.c(EmptyModifier.INSTANCE, 1.0F);
                    V2_2.b(
                            (FocusHandlerSet) onSyncNow,
                            modifier,
                            syncEnabled,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            MediaFile.syncNowContent,
                            composer,
                            805306416,
                            504
                    );
                    // The missing-token hint shows whenever hasToken is false, whether busy or
                    // not. When the control is disabled only because of isBusy, no hint is shown.
                    if (!hasToken) {
                        TextStyleHolder style = ((e4_2) ((ComposerImpl) composer).l(f4_2.a)).l;
                        y3_2.b(
                                "Ohne Kopplungsschlüssel ist kein Abgleich möglich. Bitte zuerst oben den Schlüssel eingeben.",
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
                    }
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
