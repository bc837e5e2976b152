/*
 * Draws one of thirteen fixed pieces of order-screen UI, chosen by an integer variant: icons with
 * German content descriptions, short text labels, and a dialog about the missing camera
 * permission. Each public constant is an instance with a preset variant. invoke(composer, changed)
 * switches on that variant, unboxes the changed flags and either takes the early exit through the
 * ComposerImpl calls or draws its element through the composer. An instance holds nothing but its
 * variant, so the same constant is handed out by ActionSlots, FormActionSlots and ListActionSlots.
 * Variant 11 builds a vector icon on first use and keeps it in NoPhotographyIcons.instance for
 * later calls.
 */
package app.order.ui;

import app.collections.ArrowBackAutoIconProvider;
import app.collections.CloseIcons;
import app.collections.DeleteIcons;
import app.collections.ListIcons;
import app.collections.NoPhotographyIcons;
import app.colorspace.Colors;
import app.colorspace.SolidBrush;
import app.coroutines.intrinsics.UnitValue;
import app.forms3.FormDialogs;
import app.functions.Function2;
import app.ui.BaseModifier;
import app.vector.ImageVector;
import app.vector.ImageVectorBuilder;
import app.vector.PathBuilder;
import app.vector.VectorDefaults;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Y1_2;
import androidx.compose.material3.s0_2;
import androidx.compose.material3.y3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

/**
 * Implements Function2 so that an instance can be passed wherever a two-argument content function
 * is expected: the first argument must be a Composer and the second a Number of changed flags, and
 * every call returns UnitValue.instance.
 */
public final class ActionContent implements Function2 {
    /**
     * Selects the switch branch in invoke. Values 0 to 11 each have their own case; 12, and also
     * any other number, falls into the default branch, which draws the "Barcode" text.
     */
    public final int variant;

    public ActionContent(int variant) {
        this.variant = variant;
    }

    /**
     * Each constant fixes one variant, and the name is the only link to what it draws; for
     * example, BarcodeDialog (12) is served by the default branch, not by a numbered case.
     */
    public static final ActionContent BackButton = new ActionContent(0);
    public static final ActionContent ListIcon = new ActionContent(1);
    public static final ActionContent RemovePositionButton = new ActionContent(2);
    public static final ActionContent RemoveDeliveryNoteButton = new ActionContent(3);
    public static final ActionContent RemoveInvoiceButton = new ActionContent(4);
    public static final ActionContent DictateIssueDialog = new ActionContent(5);
    public static final ActionContent SecondaryListIcon = new ActionContent(6);
    public static final ActionContent DictateNoteDialog = new ActionContent(7);
    public static final ActionContent AllFilterChip = new ActionContent(8);
    public static final ActionContent ScanBarcodeButton = new ActionContent(9);
    public static final ActionContent ScannerCloseButton = new ActionContent(10);
    public static final ActionContent NoCameraPermissionDialog = new ActionContent(11);
    public static final ActionContent BarcodeDialog = new ActionContent(12);

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every branch assigns UnitValue.instance before its break, so the single return at the
        // end always returns Unit.
        UnitValue unit;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The flags are read through Number rather than Integer, so any boxed number is
                // accepted; a null argument throws NullPointerException here.
                int intValue = ((Number) changedArg).intValue();
                // The composer is consulted only when the two lowest bits equal 2: changed = 6
                // (binary 110) gives 2 and enters the check, while 7 gives 3 and draws straight
                // away. If C() then returns true, P() is called and the branch ends with Unit
                // without drawing. Every case repeats this same gate.
                if ((intValue & 3) == 2) {
                    // The cast assumes the composer is a ComposerImpl; another Composer
                    // implementation would throw ClassCastException, but only when the low-bit
                    // test above has passed.
                    ComposerImpl rememberRef = (ComposerImpl) composer;
                    if (rememberRef.C()) {
                        rememberRef.P();
                        unit = UnitValue.instance;
                        break;
                    }
                }
                // Back arrow icon with the content description "Zurück". The trailing integers 48
                // and 12 are fixed and are the same as in the close-icon case 10.
                Y1_2.a(ArrowBackAutoIconProvider.getIcon(), "Zurück", null, 0L, composer, 48, 12);
                unit = UnitValue.instance;
                break;
            case 1:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                if ((intValue2 & 3) == 2) {
                    ComposerImpl rememberRef2 = (ComposerImpl) composer2;
                    if (rememberRef2.C()) {
                        rememberRef2.P();
                        unit = UnitValue.instance;
                        break;
                    }
                }
                // List icon with no content description and a modifier built from
                // BaseModifier.instance and 18. Case 6 makes exactly the same call, so ListIcon
                // and SecondaryListIcon draw the same thing.
                Y1_2.a(ListIcons.getIcon(), null, androidx.compose.foundation.layout.c_2.m(BaseModifier.instance, 18), 0L, composer2, 432, 8);
                unit = UnitValue.instance;
                break;
            case 2:
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Number) changedArg).intValue();
                if ((intValue3 & 3) == 2) {
                    ComposerImpl rememberRef3 = (ComposerImpl) composer3;
                    if (rememberRef3.C()) {
                        rememberRef3.P();
                        unit = UnitValue.instance;
                        break;
                    }
                }
                // Delete icon tinted with a color from the ColorScheme that is read through the
                // composer at draw time, so it follows the current theme. Cases 3 and 4 differ
                // from this one only in their description text.
                Y1_2.a(DeleteIcons.getIcon(), "Position entfernen", null, ((ColorScheme) ((ComposerImpl) composer3).l(s0_2.a)).w_2, composer3, 48, 4);
                unit = UnitValue.instance;
                break;
            case 3:
                Composer composer4 = (Composer) composerArg;
                int intValue4 = ((Number) changedArg).intValue();
                if ((intValue4 & 3) == 2) {
                    ComposerImpl rememberRef4 = (ComposerImpl) composer4;
                    if (rememberRef4.C()) {
                        rememberRef4.P();
                        unit = UnitValue.instance;
                        break;
                    }
                }
                Y1_2.a(DeleteIcons.getIcon(), "Lieferschein löschen", null, ((ColorScheme) ((ComposerImpl) composer4).l(s0_2.a)).w_2, composer4, 48, 4);
                unit = UnitValue.instance;
                break;
            case 4:
                Composer composer5 = (Composer) composerArg;
                int intValue5 = ((Number) changedArg).intValue();
                if ((intValue5 & 3) == 2) {
                    ComposerImpl rememberRef5 = (ComposerImpl) composer5;
                    if (rememberRef5.C()) {
                        rememberRef5.P();
                        unit = UnitValue.instance;
                        break;
                    }
                }
                Y1_2.a(DeleteIcons.getIcon(), "Rechnung löschen", null, ((ColorScheme) ((ComposerImpl) composer5).l(s0_2.a)).w_2, composer5, 48, 4);
                unit = UnitValue.instance;
                break;
            case 5:
                Composer composer6 = (Composer) composerArg;
                int intValue6 = ((Number) changedArg).intValue();
                if ((intValue6 & 3) == 2) {
                    ComposerImpl rememberRef6 = (ComposerImpl) composer6;
                    if (rememberRef6.C()) {
                        rememberRef6.P();
                        unit = UnitValue.instance;
                        break;
                    }
                }
                // Plain text label drawn through y3_2.b with every optional argument null, zero or
                // false. Cases 7, 8 and 9 and the default branch use the same argument shape and
                // change only the string.
                y3_2.b("Störung diktieren", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
                unit = UnitValue.instance;
                break;
            case 6:
                Composer composer7 = (Composer) composerArg;
                int intValue7 = ((Number) changedArg).intValue();
                if ((intValue7 & 3) == 2) {
                    ComposerImpl rememberRef7 = (ComposerImpl) composer7;
                    if (rememberRef7.C()) {
                        rememberRef7.P();
                        unit = UnitValue.instance;
                        break;
                    }
                }
                // Same call as case 1.
                Y1_2.a(ListIcons.getIcon(), null, androidx.compose.foundation.layout.c_2.m(BaseModifier.instance, 18), 0L, composer7, 432, 8);
                unit = UnitValue.instance;
                break;
            case 7:
                Composer composer8 = (Composer) composerArg;
                int intValue8 = ((Number) changedArg).intValue();
                if ((intValue8 & 3) == 2) {
                    ComposerImpl rememberRef8 = (ComposerImpl) composer8;
                    if (rememberRef8.C()) {
                        rememberRef8.P();
                        unit = UnitValue.instance;
                        break;
                    }
                }
                y3_2.b("Notiz diktieren", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 131070);
                unit = UnitValue.instance;
                break;
            case 8:
                Composer composer9 = (Composer) composerArg;
                int intValue9 = ((Number) changedArg).intValue();
                if ((intValue9 & 3) == 2) {
                    ComposerImpl rememberRef9 = (ComposerImpl) composer9;
                    if (rememberRef9.C()) {
                        rememberRef9.P();
                        unit = UnitValue.instance;
                        break;
                    }
                }
                y3_2.b("Alle", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 6, 0, 131070);
                unit = UnitValue.instance;
                break;
            case 9:
                Composer composer10 = (Composer) composerArg;
                int intValue10 = ((Number) changedArg).intValue();
                if ((intValue10 & 3) == 2) {
                    ComposerImpl rememberRef10 = (ComposerImpl) composer10;
                    if (rememberRef10.C()) {
                        rememberRef10.P();
                        unit = UnitValue.instance;
                        break;
                    }
                }
                y3_2.b("Barcode scannen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 6, 0, 131070);
                unit = UnitValue.instance;
                break;
            case 10:
                Composer composer11 = (Composer) composerArg;
                int intValue11 = ((Number) changedArg).intValue();
                if ((intValue11 & 3) == 2) {
                    ComposerImpl rememberRef11 = (ComposerImpl) composer11;
                    if (rememberRef11.C()) {
                        rememberRef11.P();
                        unit = UnitValue.instance;
                        break;
                    }
                }
                // Close icon described as "Scanner schließen"; the trailing integers are the same
                // as for the back arrow in case 0.
                Y1_2.a(CloseIcons.getIcon(), "Scanner schließen", null, 0L, composer11, 48, 12);
                unit = UnitValue.instance;
                break;
            case 11:
                Composer composer12 = (Composer) composerArg;
                int intValue12 = ((Number) changedArg).intValue();
                if ((intValue12 & 3) == 2) {
                    ComposerImpl rememberRef12 = (ComposerImpl) composer12;
                    if (rememberRef12.C()) {
                        rememberRef12.P();
                        unit = UnitValue.instance;
                        break;
                    }
                }
                // The icon vector is built once and cached
                ImageVector icon = NoPhotographyIcons.instance;
                // When the cache is empty, one builder named "Filled.NoPhotography" receives a
                // single PathBuilder that holds three closed subpaths. Each subpath starts with a
                // moveTo and ends with close(), and all three are filled with one solid brush of
                // Colors.iconFill.
                if (icon == null) {
                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.NoPhotography", false);
                    int fillType = VectorDefaults.fillType;
                    SolidBrush brush = new SolidBrush(Colors.iconFill);
                    PathBuilder path = new PathBuilder(0, false);
                    path.moveTo(10.94F, 8.12F);
                    path.lineTo(7.48F, 4.66F);
                    path.lineTo(9.0F, 3.0F);
                    path.horizontalLineToRelative(6.0F);
                    path.lineToRelative(1.83F, 2.0F);
                    path.horizontalLineTo(20.0F);
                    path.curveToRelative(1.1F, 0.0F, 2.0F, 0.9F, 2.0F, 2.0F);
                    path.verticalLineToRelative(12.0F);
                    path.curveToRelative(0.0F, 0.05F, -0.01F, 0.1F, -0.02F, 0.16F);
                    path.lineToRelative(-5.1F, -5.1F);
                    path.curveTo(16.96F, 13.71F, 17.0F, 13.36F, 17.0F, 13.0F);
                    path.curveToRelative(0.0F, -2.76F, -2.24F, -5.0F, -5.0F, -5.0F);
                    path.curveTo(11.64F, 8.0F, 11.29F, 8.04F, 10.94F, 8.12F);
                    // close() ends the first subpath; the next moveTo starts the second one inside
                    // the same node list instead of in a new path.
                    path.close();
                    path.moveTo(20.49F, 23.31F);
                    path.lineTo(18.17F, 21.0F);
                    path.horizontalLineTo(4.0F);
                    path.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                    path.verticalLineTo(7.0F);
                    path.curveToRelative(0.0F, -0.59F, 0.27F, -1.12F, 0.68F, -1.49F);
                    path.lineToRelative(-2.0F, -2.0F);
                    path.lineTo(2.1F, 2.1F);
                    path.lineToRelative(19.8F, 19.8F);
                    path.lineTo(20.49F, 23.31F);
                    path.close();
                    path.moveTo(14.49F, 17.32F);
                    path.lineToRelative(-1.5F, -1.5F);
                    path.curveTo(12.67F, 15.92F, 12.35F, 16.0F, 12.0F, 16.0F);
                    path.curveToRelative(-1.66F, 0.0F, -3.0F, -1.34F, -3.0F, -3.0F);
                    path.curveToRelative(0.0F, -0.35F, 0.08F, -0.67F, 0.19F, -0.98F);
                    path.lineToRelative(-1.5F, -1.5F);
                    path.curveTo(7.25F, 11.24F, 7.0F, 12.09F, 7.0F, 13.0F);
                    path.curveToRelative(0.0F, 2.76F, 2.24F, 5.0F, 5.0F, 5.0F);
                    path.curveTo(12.91F, 18.0F, 13.76F, 17.75F, 14.49F, 17.32F);
                    path.close();
                    // All nodes go in as one path with the shared brush. The built vector is then
                    // stored in the static field, so later calls skip this whole block and reuse
                    // the same ImageVector.
                    ImageVectorBuilder.addPath(builder, path.nodes, brush);
                    icon = builder.build();
                    NoPhotographyIcons.instance = icon;
                }
                // Shows the permission dialog with a German title, an explanatory message that
                // offers manual entry of the code, and the cached icon; the two remaining slots
                // are passed as null.
                FormDialogs.show("Keine Kameraberechtigung", "Für den Barcode-Scanner braucht die App die Berechtigung, die Kamera zu benutzen. Du kannst den Code aber auch von Hand eingeben.", null, icon, null, composer12, 54);
                unit = UnitValue.instance;
                break;
            default:
                Composer composer13 = (Composer) composerArg;
                int intValue13 = ((Number) changedArg).intValue();
                if ((intValue13 & 3) == 2) {
                    ComposerImpl rememberRef13 = (ComposerImpl) composer13;
                    if (rememberRef13.C()) {
                        rememberRef13.P();
                        unit = UnitValue.instance;
                        break;
                    }
                }
                // Reached for variant 12 (BarcodeDialog) and for any variant outside 0 to 12, so
                // an out-of-range value still draws the "Barcode" label instead of failing.
                y3_2.b("Barcode", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 6, 0, 131070);
                unit = UnitValue.instance;
                break;
        }
        return unit;
    }
}
