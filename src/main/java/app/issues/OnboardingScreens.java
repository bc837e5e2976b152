/*
 * Supplies the composable bodies for onboarding texts and their action buttons as one Function2,
 * with kind choosing the branch. Each instance captures a single FocusHandlerSet, and every branch
 * gives it to a V2_2 button call. Kinds 1, 7 and the default instead nest a new instance of this
 * class around the same action and pass it to y_2.b. Before emitting, each branch checks the low
 * two bits of the flags against C() and calls P() in place of content when the check holds. All
 * branches return UnitValue.instance.
 */
package app.issues;

import a1.TextStyleHolder;

import androidx.compose.material3.V2_2;
import androidx.compose.material3.e4_2;
import androidx.compose.material3.f4_2;
import androidx.compose.material3.q0_2;
import androidx.compose.material3.s0_2;
import androidx.compose.material3.y3_2;
import androidx.compose.material3.y_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.V0_2;

import app.coroutines.intrinsics.UnitValue;

import app.forms3.FormButtonContents;
import app.forms3.FormDialogContents;
import app.forms3.SummaryBlock;

import app.order.ui.ActionSlots;
import app.order.ui.FormActionSlots;

import app.guide.ui.GuideButtonContents;

import app.company.form.ScreenLambdas;

import app.signature.ui.LabelComposables;

import app.orders.ui.ThemeColors;

import app.compose.state.ButtonStyleDefaults;
import app.compose.state.StateUtils;

import v5.FocusHandlerSet;
import v5.Function2;

public final class OnboardingScreens implements Function2 {
    /**
     * Nested instances created in kinds 1, 7 and the default reuse this same reference. The inner
     * button therefore invokes the action that the outer instance was built with.
     */
    public final FocusHandlerSet onAction;
    /**
     * Values 0 to 18 each have their own branch; any other value, including 19 or a negative one,
     * takes the default branch.
     */
    public final int kind;

    public OnboardingScreens(FocusHandlerSet onAction, int kind) {
        this.kind = kind;
        this.onAction = onAction;
    }

    @Override // v5.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The flags argument must be a Number; a null or non-numeric argument throws here,
                // before anything is emitted.
                int changed = ((Number) flagsArg).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Content is emitted only when this test fails. Flags 2 gives 2 & 3 = 2 and leaves
                // the choice to C(), while flags 0, 1 or 3 always emit, and 6 also gives 2 and
                // defers to C().
                if ((changed & 3) == 2 && composerImpl.C()) {
                    composerImpl.P();
                } else {
                    ButtonStyleDefaults buttonStyleDefaults = OnboardingLambdas.backButton;
                    // Kind 0 is also built as the inner element of kind 1. It is one of six
                    // branches, kinds 0, 5, 6, 12, 13 and 18, that call V2_2.e with the same
                    // trailing arguments, 196608 and 30, and differ only in the style object.
                    V2_2.e(this.onAction, null, false, null, null, buttonStyleDefaults, composer, 196608, 30);
                }
                return UnitValue.instance;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) flagsArg).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if ((changed & 3) == 2 && composerImpl.C()) {
                    composerImpl.P();
                } else {
                    // Wraps the same action in a kind 0 instance and passes the value
                    // rememberKeyed returns for it, under a fixed key, as the third argument.
                    // manualScreen is passed first and stepLambda fourth, both from
                    // OnboardingLambdas.
                    y_2.b(OnboardingLambdas.manualScreen, null, StateUtils.rememberKeyed(-905289384, new OnboardingScreens(this.onAction, 0), composer), OnboardingLambdas.stepLambda, 0.0F, null, null, composer, 3462);
                }
                return UnitValue.instance;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) flagsArg).intValue();
                // The ComposerImpl cast is done inline here rather than through a local; the test
                // is the same as in the other branches.
                if ((changed & 3) == 2 && ((ComposerImpl) composer).C()) {
                    ((ComposerImpl) composer).P();
                } else {
                    // Each text takes field k of the e4_2 that composerImpl.l returns for f4_2.a,
                    // read again for each text rather than cached across the branch.
                    V0_2 typographyLocal = f4_2.a;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The first paragraph explains what counts as an article and that articles
                    // later appear on delivery notes and invoices; it passes 0L as its third
                    // argument.
                    y3_2.b("Als Artikel gelten Material (zum Beispiel „Kabel NYM-J 3x2,5“), Pauschalen und Stundensätze. Alles landet später auf Lieferschein und Rechnung.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((e4_2) composerImpl.l(typographyLocal)).k, composer, 6, 0, 65534);
                    TextStyleHolder textStyleHolder = ((e4_2) composerImpl.l(typographyLocal)).k;
                    // The second paragraph also passes field s of the q0_2 returned for s0_2.a as
                    // its third argument. This is the same pairing of style and color field that
                    // kind 4 uses for its closing hint.
                    y3_2.b("Du kannst deine vorhandene Excel-Datei einlesen oder die Liste von Hand anlegen. Beides geht auch später im Menü „Mehr“.", null, ((q0_2) composerImpl.l(s0_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyleHolder, composer, 6, 0, 65530);
                    ButtonStyleDefaults buttonStyleDefaults2 = ScreenLambdas.ADMIN_PIN_REPEAT_SECTION;
                    // Only kinds 2 and 3 call V2_2.b, each with a style object taken from
                    // ScreenLambdas, after the text blocks.
                    V2_2.b(this.onAction, null, false, null, null, null, null, null, null, buttonStyleDefaults2, composer, 805306368, 510);
                }
                return UnitValue.instance;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) flagsArg).intValue();
                if ((changed & 3) == 2 && ((ComposerImpl) composer).C()) {
                    ((ComposerImpl) composer).P();
                } else {
                    V0_2 typographyLocal = f4_2.a;
                    // A single paragraph saying the basic setup is done and naming the menu where
                    // company data, sending and user management can be changed, followed by the
                    // action button.
                    y3_2.b("Die Grundeinstellungen stehen. Du kannst jederzeit alles ändern - im Menü „Mehr“ findest du die Firmendaten, den Versand und die Benutzerverwaltung.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((e4_2) ((ComposerImpl) composer).l(typographyLocal)).k, composer, 6, 0, 65534);
                    ButtonStyleDefaults buttonStyleDefaults3 = ScreenLambdas.ADMIN_NOTE_SECTION;
                    V2_2.b(this.onAction, null, false, null, null, null, null, null, null, buttonStyleDefaults3, composer, 805306368, 510);
                }
                return UnitValue.instance;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) flagsArg).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if ((changed & 3) == 2 && composerImpl.C()) {
                    composerImpl.P();
                } else {
                    V0_2 typographyLocal = f4_2.a;
                    ComposerImpl currentComposer = (ComposerImpl) composer;
                    // Three bullet lines list what the setup covers. Each reads the same style
                    // field k, and the third argument stays 0L on all three.
                    y3_2.b("• Deine Firma, dein Logo und deine Bankdaten", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((e4_2) currentComposer.l(typographyLocal)).k, composer, 6, 0, 65534);
                    y3_2.b("• Belege, die per E-Mail an den Kunden gehen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((e4_2) currentComposer.l(typographyLocal)).k, composer, 6, 0, 65534);
                    y3_2.b("• Deine Artikel und deine Mitarbeiter", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((e4_2) currentComposer.l(typographyLocal)).k, composer, 6, 0, 65534);
                    TextStyleHolder textStyleHolder2 = ((e4_2) currentComposer.l(typographyLocal)).k;
                    // The closing hint says every step can be continued, optional ones skipped,
                    // and entries are kept when the app is closed. It takes the s color field like
                    // kind 2's second paragraph.
                    y3_2.b("Du kommst in jedem Schritt weiter - und kannst bei den optionalen Schritten auf „Überspringen“ tippen. Deine Angaben bleiben gespeichert, auch wenn du die App schließt.", null, ((q0_2) currentComposer.l(s0_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyleHolder2, composer, 6, 0, 65530);
                    ButtonStyleDefaults buttonStyleDefaults4 = ScreenLambdas.ADMIN_PIN_SECTION;
                    // The only branch that calls V2_2.f; kinds 2 and 3 use V2_2.b with the same
                    // trailing arguments, 805306368 and 510.
                    V2_2.f(this.onAction, null, false, null, null, null, null, null, null, buttonStyleDefaults4, composer, 805306368, 510);
                }
                return UnitValue.instance;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) flagsArg).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if ((changed & 3) == 2 && composerImpl.C()) {
                    composerImpl.P();
                } else {
                    ButtonStyleDefaults buttonStyleDefaults5 = ScreenLambdas.BACK_BUTTON;
                    // Same V2_2.e call as kind 0; only the style differs, here
                    // ScreenLambdas.BACK_BUTTON.
                    V2_2.e(this.onAction, null, false, null, null, buttonStyleDefaults5, composer, 196608, 30);
                }
                return UnitValue.instance;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) flagsArg).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if ((changed & 3) == 2 && composerImpl.C()) {
                    composerImpl.P();
                } else {
                    ButtonStyleDefaults buttonStyleDefaults6 = LabelComposables.zurueckLabel;
                    // Kind 6 is also built as the inner element of kind 7, the way kind 0 serves
                    // kind 1.
                    V2_2.e(this.onAction, null, false, null, null, buttonStyleDefaults6, composer, 196608, 30);
                }
                return UnitValue.instance;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) flagsArg).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if ((changed & 3) == 2 && composerImpl.C()) {
                    composerImpl.P();
                } else {
                    // Same shape as kind 1, with LabelComposables labels first and fourth and a
                    // different fixed key for rememberKeyed.
                    y_2.b(LabelComposables.unterschriftLabel, null, StateUtils.rememberKeyed(1303275422, new OnboardingScreens(this.onAction, 6), composer), LabelComposables.hochLabel, 0.0F, null, null, composer, 3462);
                }
                return UnitValue.instance;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) flagsArg).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if ((changed & 3) == 2 && composerImpl.C()) {
                    composerImpl.P();
                } else {
                    ButtonStyleDefaults buttonStyleDefaults7 = ThemeColors.outlineTone;
                    // One of eight branches, kinds 8, 9, 10, 11, 14, 15, 16 and 17, that call
                    // V2_2.g with the trailing arguments 805306368 and 510, varying only the style
                    // object.
                    V2_2.g(this.onAction, null, false, null, null, null, null, null, null, buttonStyleDefaults7, composer, 805306368, 510);
                }
                return UnitValue.instance;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) flagsArg).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if ((changed & 3) == 2 && composerImpl.C()) {
                    composerImpl.P();
                } else {
                    ButtonStyleDefaults buttonStyleDefaults8 = FormButtonContents.style;
                    // Style comes from FormButtonContents; apart from that, this branch is the
                    // same as kinds 8, 10 and 11.
                    V2_2.g(this.onAction, null, false, null, null, null, null, null, null, buttonStyleDefaults8, composer, 805306368, 510);
                }
                return UnitValue.instance;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) flagsArg).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if ((changed & 3) == 2 && composerImpl.C()) {
                    composerImpl.P();
                } else {
                    ButtonStyleDefaults buttonStyleDefaults9 = FormDialogContents.style;
                    // Style comes from FormDialogContents; apart from that, this branch is the
                    // same as kind 9.
                    V2_2.g(this.onAction, null, false, null, null, null, null, null, null, buttonStyleDefaults9, composer, 805306368, 510);
                }
                return UnitValue.instance;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) flagsArg).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if ((changed & 3) == 2 && composerImpl.C()) {
                    composerImpl.P();
                } else {
                    ButtonStyleDefaults buttonStyleDefaults10 = SummaryBlock.style;
                    // Style comes from SummaryBlock; apart from that, this branch is the same as
                    // kinds 9 and 10.
                    V2_2.g(this.onAction, null, false, null, null, null, null, null, null, buttonStyleDefaults10, composer, 805306368, 510);
                }
                return UnitValue.instance;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) flagsArg).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if ((changed & 3) == 2 && composerImpl.C()) {
                    composerImpl.P();
                } else {
                    ButtonStyleDefaults buttonStyleDefaults11 = GuideButtonContents.style;
                    // Uses the shorter V2_2.e call, like kind 0, with a style from
                    // GuideButtonContents.
                    V2_2.e(this.onAction, null, false, null, null, buttonStyleDefaults11, composer, 196608, 30);
                }
                return UnitValue.instance;
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) flagsArg).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if ((changed & 3) == 2 && composerImpl.C()) {
                    composerImpl.P();
                } else {
                    ButtonStyleDefaults buttonStyleDefaults12 = ActionSlots.ComposableAction01;
                    // Uses V2_2.e with ActionSlots.ComposableAction01, while kinds 14 to 17 use
                    // V2_2.g with other ActionSlots entries.
                    V2_2.e(this.onAction, null, false, null, null, buttonStyleDefaults12, composer, 196608, 30);
                }
                return UnitValue.instance;
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) flagsArg).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if ((changed & 3) == 2 && composerImpl.C()) {
                    composerImpl.P();
                } else {
                    ButtonStyleDefaults buttonStyleDefaults13 = ActionSlots.ComposableAction27;
                    // From here to kind 17, only the ActionSlots field passed as the style object
                    // changes.
                    V2_2.g(this.onAction, null, false, null, null, null, null, null, null, buttonStyleDefaults13, composer, 805306368, 510);
                }
                return UnitValue.instance;
            }
            case 15: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) flagsArg).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if ((changed & 3) == 2 && composerImpl.C()) {
                    composerImpl.P();
                } else {
                    ButtonStyleDefaults buttonStyleDefaults14 = ActionSlots.ComposableAction22;
                    V2_2.g(this.onAction, null, false, null, null, null, null, null, null, buttonStyleDefaults14, composer, 805306368, 510);
                }
                return UnitValue.instance;
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) flagsArg).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if ((changed & 3) == 2 && composerImpl.C()) {
                    composerImpl.P();
                } else {
                    ButtonStyleDefaults buttonStyleDefaults15 = ActionSlots.ComposableAction24;
                    V2_2.g(this.onAction, null, false, null, null, null, null, null, null, buttonStyleDefaults15, composer, 805306368, 510);
                }
                return UnitValue.instance;
            }
            case 17: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) flagsArg).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if ((changed & 3) == 2 && composerImpl.C()) {
                    composerImpl.P();
                } else {
                    ButtonStyleDefaults buttonStyleDefaults16 = ActionSlots.ComposableAction29;
                    V2_2.g(this.onAction, null, false, null, null, null, null, null, null, buttonStyleDefaults16, composer, 805306368, 510);
                }
                return UnitValue.instance;
            }
            case 18: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) flagsArg).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if ((changed & 3) == 2 && composerImpl.C()) {
                    composerImpl.P();
                } else {
                    ButtonStyleDefaults buttonStyleDefaults17 = FormActionSlots.ComposableFormAction2;
                    // Kind 18 is also built as the inner element of the default branch.
                    V2_2.e(this.onAction, null, false, null, null, buttonStyleDefaults17, composer, 196608, 30);
                }
                return UnitValue.instance;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) flagsArg).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if ((changed & 3) == 2 && composerImpl.C()) {
                    composerImpl.P();
                } else {
                    // Wraps the action in a kind 18 instance. The three rememberKeyed keys,
                    // -905289384, 1303275422 and 1175054801, differ, so each nesting branch passes
                    // its own key.
                    y_2.b(FormActionSlots.ComposableFormAction1, null, StateUtils.rememberKeyed(1175054801, new OnboardingScreens(this.onAction, 18), composer), FormActionSlots.ComposableFormAction3, 0.0F, null, null, composer, 3462);
                }
                return UnitValue.instance;
            }
        }
    }
}
