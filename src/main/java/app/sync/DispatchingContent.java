/*
 * Packs one of four composable calls into a single BiCallback: kind picks the screen function, and
 * payload, flag and handlers are forwarded to it together with the composer. Two constructors fix
 * the kind, 2 for an appointment date and 0 for the demo screen, while the general one takes it as
 * an argument.
 */
package app.sync;

import app.backup.ui.BackupScreenKt;
import app.channel.DemoScreensKt;
import app.demo.DemoDataViewModel;
import app.coroutines.intrinsics.UnitValue;
import app.functions.BiCallback;
import app.functions.FocusHandlerSet;
import app.pairing.SyncComponents;
import app.util2.OrderScreenKt;
import backup.BackupFile;
import de.norvoto.pro.core.database.entity.SyncClientEntity;
import java.time.LocalDateTime;
import app.ui.style.ButtonStyle;

public final class DispatchingContent implements BiCallback {
    public final int kind;
    /**
     * Payload type depends on kind: ButtonStyle for 0, SyncClientEntity for 1, LocalDateTime for
     * 2, BackupFile otherwise.
     */
    public final Object payload;
    public final boolean flag;
    public final FocusHandlerSet onClick;
    public final FocusHandlerSet onChange;
    /**
     * Typed Object because kind 0 stores a DemoDataViewModel here while every other kind stores a
     * FocusHandlerSet.
     */
    public final Object onAction;
    public final int flags;

    /**
     * The payload must match the chosen kind, or the cast in invoke throws ClassCastException.
     */
    public DispatchingContent(Object payload, boolean flag, FocusHandlerSet onClick, FocusHandlerSet onChange, FocusHandlerSet onAction, int flags, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
        this.onClick = onClick;
        this.onChange = onChange;
        this.onAction = onAction;
        this.flags = flags;
    }

    public DispatchingContent(boolean flag, LocalDateTime localDateTime, FocusHandlerSet onClick, FocusHandlerSet onChange, FocusHandlerSet onAction, int flags) {
        this.kind = 2;
        this.flag = flag;
        this.payload = localDateTime;
        this.onClick = onClick;
        this.onChange = onChange;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any kind from 3 up, or below 0, renders a backup item.
        switch (this.kind) {
            case 0:
                FocusHandlerSet clickHandler = this.onClick;
                FocusHandlerSet changeHandler = this.onChange;
                // For kind 0 the view model comes before the two handlers in the call, unlike the
                // other kinds.
                DemoScreensKt.demoScreen((ButtonStyle) this.payload, this.flag, (DemoDataViewModel) this.onAction, clickHandler, changeHandler, (androidx.compose.runtime.n_2) composerArg, androidx.compose.runtime.d_2.Y(this.flags | 1));
                return UnitValue.INSTANCE;
            case 1:
                SyncComponents.SyncClientItem((SyncClientEntity) this.payload, this.flag, this.onClick, this.onChange, (FocusHandlerSet) this.onAction, (androidx.compose.runtime.n_2) composerArg, androidx.compose.runtime.d_2.Y(this.flags | 1));
                return UnitValue.INSTANCE;
            case 2:
                OrderScreenKt.appointmentSection(this.flag, (LocalDateTime) this.payload, this.onClick, this.onChange, (FocusHandlerSet) this.onAction, (androidx.compose.runtime.n_2) composerArg, androidx.compose.runtime.d_2.Y(this.flags | 1));
                return UnitValue.INSTANCE;
            default:
                // Each branch sets the low change bit, so flags 4 is passed on as 5.
                BackupScreenKt.backupItem((BackupFile) this.payload, this.flag, this.onClick, this.onChange, (FocusHandlerSet) this.onAction, (androidx.compose.runtime.n_2) composerArg, androidx.compose.runtime.d_2.Y(this.flags | 1));
                return UnitValue.INSTANCE;
        }
    }

    public DispatchingContent(ButtonStyle buttonStyle, boolean flag, DemoDataViewModel demoDataViewModel, FocusHandlerSet onClick, FocusHandlerSet onChange, int flags) {
        this.kind = 0;
        this.payload = buttonStyle;
        this.flag = flag;
        // The view model is kept in onAction, which invoke casts back for demoScreen.
        this.onAction = demoDataViewModel;
        this.onClick = onClick;
        this.onChange = onChange;
        this.flags = flags;
    }
}
