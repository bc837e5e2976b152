/*
 * Re-invokes one of 27 composables, chosen by kind. Each call gets two captured arguments, the
 * composer handed to invoke, and flags taken from the captured changed value. Cases 0 through 25
 * each call a specific screen or section, and every other kind value falls to the backup screen.
 * Each branch casts first and second to that callee's parameter types, so the objects paired at
 * construction must match kind. The incoming Integer is only null-checked, and every branch
 * returns UnitValue.INSTANCE.
 */
package app.ui.forms;

import screens.UsersScreenKt;

import app.channel.AnnotationScreenKt;
import app.channel.BrandingScreenKt;
import app.channel.DashboardScreensKt;
import app.channel.DeviceSettingsScreenKt;
import app.channel.DocumentScreenKt;
import app.channel.FormScreens;
import app.channel.HelpScreenKt;
import app.channel.MailSettingsScreenKt;
import app.channel.MediaAttachmentCardKt;
import app.channel.MediaCaptureScreenKt;
import app.channel.OnboardingScreensKt;

import app.collections.CollectionsScreenKt;
import app.collections.OutboxScreenKt;
import app.collections.SearchScreens;
import app.collections.TimerScreens;

import app.util2.ArticleImportScreenKt;
import app.util2.ImportScreenKt;
import app.util2.ImportStepsKt;
import app.util2.OrderScreenKt;
import app.util2.PulsingArrowHint;

import app.ui.screens.MediaAnnotationViewModel;
import app.ui.screens.MediaCaptureViewModel;

import reports.ReportScope;

import android.graphics.Bitmap;

import app.articles.importer.ArticleImportViewModel;
import app.backup.BackupViewModel;
import app.backup.ui.BackupScreenKt;
import app.branding.CompanyViewModel;
import app.branding2.SetupUiState;
import app.coroutines.intrinsics.UnitValue;
import app.document.DocumentViewModel;
import app.formular.FormViewModel;
import app.forms.Tile;
import app.help.Block;
import app.help2.HelpTopic;
import app.importer.ImportFlowState;
import app.bravovio.BravoVioViewModel;
import app.order.OrderImportService;
import app.orders.ui.StatisticsScreensKt;
import app.outbox.OutboxViewModel;
import app.pin.DeviceSettingsViewModel;
import app.provisioning.ui.MailSettingsViewModel;
import app.report.ReportViewModel;
import app.sync.settings.DeviceSyncViewModel;
import app.timesheet.TimesheetViewModel;
import app.ui.consent.ConsentScreenKt;
import app.users.UsersViewModel;

import de.norvoto.pro.core.database.entity.DocumentEntity;
import de.norvoto.pro.core.database.entity.MediaAttachmentEntity;

import functions.FocusHandlerSet;
import functions.Function2;

import style.ButtonStyle;

// Restart lambda shared by several composables; kind selects which one is re-invoked
public final class ComposableSwitchLambda implements Function2 {
    /**
     * Any value from 0 to 25 selects its own branch; negative or larger values all run the default
     * BackupScreen branch.
     */
    public final int kind;
    /**
     * first and second are untyped and only cast inside invoke. A kind paired with the wrong
     * objects fails with ClassCastException when invoke runs, not at construction.
     */
    public final Object first;
    public final Object second;
    /**
     * These flags are captured when the lambda is built. invoke ignores the flags passed to it and
     * always uses this value with bit 0 set.
     */
    public final int changed;

    /**
     * Stores obj in first and obj2 in second, in argument order.
     */
    public ComposableSwitchLambda(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }

    /**
     * Unlike the other constructor, this one puts the first parameter in second and the
     * ButtonStyle in first, so the style is always read from first. That matches branches 9 and
     * 21, which take their other value from second. Java picks this overload whenever the second
     * argument's static type is style.ButtonStyle.
     */
    public ComposableSwitchLambda(Object obj, ButtonStyle value, int i, int i2) {
        this.kind = i2;
        this.second = obj;
        this.first = value;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Example: a lambda built with changed 6 passes 6 | 1 = 7 through d_2.Y, and one built
        // with 7 still passes 7.
        int i = this.changed;
        // The composer is cast to n_2 for every branch; branch 19 also casts it to Composer.
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) composerArg;
        Integer num = (Integer) changedArg;
        switch (this.kind) {
            case 0:
                // getClass() here, like intValue() in other branches, is called only to throw
                // NullPointerException when changedArg is null; its result is discarded.
                num.getClass();
                UsersScreenKt.UsersScreen((ButtonStyle) this.first, (UsersViewModel) this.second, composer, androidx.compose.runtime.d_2.Y(i | 1));
                return UnitValue.INSTANCE;
            case 1:
                num.intValue();
                // MediaAttachmentCard gets the entity and its Bitmap. Like branches 5, 13, 15, 18,
                // 20, 23 and 24, this branch null-checks through intValue() instead of getClass().
                MediaAttachmentCardKt.MediaAttachmentCard((MediaAttachmentEntity) this.first, (Bitmap) this.second, composer, androidx.compose.runtime.d_2.Y(i | 1));
                return UnitValue.INSTANCE;
            case 2:
                num.getClass();
                AnnotationScreenKt.AnnotationScreen((FocusHandlerSet) this.first, (MediaAnnotationViewModel) this.second, composer, androidx.compose.runtime.d_2.Y(i | 1));
                return UnitValue.INSTANCE;
            case 3:
                num.getClass();
                MediaCaptureScreenKt.MediaCaptureScreen((FocusHandlerSet) this.first, (MediaCaptureViewModel) this.second, composer, androidx.compose.runtime.d_2.Y(i | 1));
                return UnitValue.INSTANCE;
            case 4:
                num.getClass();
                // StatusCard takes its Tile from second and its x0.q_2 from first, the reverse of
                // the slot order most branches use.
                DashboardScreensKt.StatusCard((Tile) this.second, (x0.q_2) this.first, composer, androidx.compose.runtime.d_2.Y(i | 1));
                return UnitValue.INSTANCE;
            case 5:
                num.intValue();
                DashboardScreensKt.DashboardActions((FocusHandlerSet) this.first, (FocusHandlerSet) this.second, composer, androidx.compose.runtime.d_2.Y(i | 1));
                return UnitValue.INSTANCE;
            case 6:
                num.getClass();
                DocumentScreenKt.DocumentScreen((ButtonStyle) this.first, (DocumentViewModel) this.second, composer, androidx.compose.runtime.d_2.Y(i | 1));
                return UnitValue.INSTANCE;
            case 7:
                num.getClass();
                DeviceSettingsScreenKt.DeviceSettingsScreen((ButtonStyle) this.first, (DeviceSettingsViewModel) this.second, composer, androidx.compose.runtime.d_2.Y(i | 1));
                return UnitValue.INSTANCE;
            case 8:
                num.getClass();
                FormScreens.FormBuilderScreen((ButtonStyle) this.first, (FormViewModel) this.second, composer, androidx.compose.runtime.d_2.Y(i | 1));
                return UnitValue.INSTANCE;
            case 9:
                num.getClass();
                // HelpScreen reads the Block from second and the ButtonStyle from first, the
                // layout the ButtonStyle constructor produces.
                HelpScreenKt.HelpScreen((Block) this.second, (ButtonStyle) this.first, composer, androidx.compose.runtime.d_2.Y(i | 1));
                return UnitValue.INSTANCE;
            case 10:
                num.getClass();
                BrandingScreenKt.BrandingScreen((ButtonStyle) this.first, (CompanyViewModel) this.second, composer, androidx.compose.runtime.d_2.Y(i | 1));
                return UnitValue.INSTANCE;
            case 11:
                num.getClass();
                MailSettingsScreenKt.MailSettingsScreen((ButtonStyle) this.first, (MailSettingsViewModel) this.second, composer, androidx.compose.runtime.d_2.Y(i | 1));
                return UnitValue.INSTANCE;
            case 12:
                num.getClass();
                ConsentScreenKt.ConsentScreen((ButtonStyle) this.first, (BravoVioViewModel) this.second, composer, androidx.compose.runtime.d_2.Y(i | 1));
                return UnitValue.INSTANCE;
            case 13:
                num.intValue();
                OnboardingScreensKt.SetupScreen((SetupUiState) this.first, (FocusHandlerSet) this.second, composer, androidx.compose.runtime.d_2.Y(i | 1));
                return UnitValue.INSTANCE;
            case 14:
                num.getClass();
                StatisticsScreensKt.StatisticsScreen((ButtonStyle) this.first, (ReportViewModel) this.second, composer, androidx.compose.runtime.d_2.Y(i | 1));
                return UnitValue.INSTANCE;
            case 15:
                num.intValue();
                // ReportSection receives second as a Function2, so its nested content is itself a
                // two-argument lambda supplied at construction.
                StatisticsScreensKt.ReportSection((ReportScope) this.first, (Function2) this.second, composer, androidx.compose.runtime.d_2.Y(i | 1));
                return UnitValue.INSTANCE;
            case 16:
                num.getClass();
                CollectionsScreenKt.CollectionsScreen((ButtonStyle) this.first, (DeviceSyncViewModel) this.second, composer, androidx.compose.runtime.d_2.Y(i | 1));
                return UnitValue.INSTANCE;
            case 17:
                num.getClass();
                OutboxScreenKt.OutboxScreen((ButtonStyle) this.first, (OutboxViewModel) this.second, composer, androidx.compose.runtime.d_2.Y(i | 1));
                return UnitValue.INSTANCE;
            case 18:
                num.intValue();
                SearchScreens.HelpTopicSection((HelpTopic) this.first, (FocusHandlerSet) this.second, composer, androidx.compose.runtime.d_2.Y(i | 1));
                return UnitValue.INSTANCE;
            case 19:
                num.getClass();
                // Only this branch casts the composer again, to androidx.compose.runtime.Composer,
                // to match timeTrackingScreen's parameter type; the object has to be of both types
                // or the cast throws.
                TimerScreens.timeTrackingScreen((x0.q_2) this.first, (TimesheetViewModel) this.second, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.d_2.Y(i | 1));
                return UnitValue.INSTANCE;
            case 20:
                num.intValue();
                ImportStepsKt.ImportFlowContent((ImportFlowState) this.first, (FocusHandlerSet) this.second, composer, androidx.compose.runtime.d_2.Y(i | 1));
                return UnitValue.INSTANCE;
            case 21:
                num.getClass();
                // Show takes the String from second and the ButtonStyle from first, again matching
                // the ButtonStyle constructor's layout.
                PulsingArrowHint.Show((String) this.second, (ButtonStyle) this.first, composer, androidx.compose.runtime.d_2.Y(i | 1));
                return UnitValue.INSTANCE;
            case 22:
                num.getClass();
                ArticleImportScreenKt.ArticleImportScreen((x0.q_2) this.first, (ArticleImportViewModel) this.second, composer, androidx.compose.runtime.d_2.Y(i | 1));
                return UnitValue.INSTANCE;
            case 23:
                num.intValue();
                // Both slots hold Strings, so the casts cannot detect a swapped pair. first is
                // passed as the first argument and second as the second.
                OrderScreenKt.HintText((String) this.first, (String) this.second, composer, androidx.compose.runtime.d_2.Y(i | 1));
                return UnitValue.INSTANCE;
            case 24:
                num.intValue();
                OrderScreenKt.DocumentItem((DocumentEntity) this.first, (FocusHandlerSet) this.second, composer, androidx.compose.runtime.d_2.Y(i | 1));
                return UnitValue.INSTANCE;
            case 25:
                num.getClass();
                // Here first must hold app.layout.ButtonStyle, a type distinct by name from the
                // imported style.ButtonStyle that the other branches use.
                ImportScreenKt.ImportScreen((app.layout.ButtonStyle) this.first, (OrderImportService) this.second, composer, androidx.compose.runtime.d_2.Y(i | 1));
                return UnitValue.INSTANCE;
            default:
                // Reached for kind 26 and any other value outside 0 to 25.
                num.getClass();
                BackupScreenKt.BackupScreen((ButtonStyle) this.first, (BackupViewModel) this.second, composer, androidx.compose.runtime.d_2.Y(i | 1));
                return UnitValue.INSTANCE;
        }
    }
}
