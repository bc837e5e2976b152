/*
 * Composes an order import flow on top of ImportFlowScreen. It resolves an OrderImportService,
 * which is fetched from the view model store when the defaults branch runs, and turns the
 * service's status and search-result flows into state. Each service method the screen calls is
 * wrapped in a callable reference, and each wrapper is built inside its own U(...)…q(false) block.
 * The skip path and the full path both finish by handling the object returned by composer.u().
 */
package app.util2;

import androidx.compose.runtime.U0;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.q0_2;
import androidx.compose.runtime.q_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.j_2;
import app.channel.FlowStates;
import app.channel.ViewModels;
import app.importer.ImportFlowState;
import app.importer.OrderFields;
import app.layout.ButtonStyle;
import app.layout.LayoutModifiers;
import app.mail.settings.CallbackRefAdapter;
import app.order.OrderImportService;
import app.order.ui.OrderActions;
import app.order.ui.ReferenceDispatcher;
import app.reflect.FunctionRef;
import app.ui.extras.EmptyExtras;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.ui.forms.ComposableSwitchLambda;
import app.ui.screens.DispatchingAction;
import java.util.List;
import ui.viewmodel.ViewModelStoreProvider;
import v5.DestinationListener;
import v5.FocusHandlerSet;

public abstract class ImportScreenKt {
    public static final void ImportScreen(ButtonStyle buttonStyle, OrderImportService orderImportService, n_2 rawComposer, int flags) {
        OrderImportService orderImportService_2;
        q_2 composer = (q_2) rawComposer;
        composer.W(1770810007);
        // changed keeps the caller's unmodified flags for the lambda at the end, and
        // translatedStyle is the working copy.
        int changed = flags;
        // OR-ing 6 sets bits 1 and 2. When bits 4 and 5 (mask 48) are both clear, bit 4 is set as
        // well (22 = 16 + 4 + 2). Example: flags 0 gives 22, and flags 32 gives 38.
        int translatedStyle = flags | 6;
        if ((flags & 48) == 0) {
            translatedStyle = changed | 22;
        }
        ButtonStyle translatedStyle_2 = buttonStyle;
        // Skipping needs (x & 19) == 18, meaning bit 0 clear and bits 1 and 4 set, and
        // composer.C() must also return true. For example, 22 qualifies, while flags 1 gives 23 &
        // 19 = 19 and always takes the full path. On skip, ImportFlowScreen is not called.
        if ((translatedStyle & 19) == 18 && composer.C()) {
            composer.P();
            orderImportService_2 = orderImportService;
        } else {
            composer.R();
            // The defaults branch runs when bit 0 of flags is clear or composer.A() is true. It
            // discards both arguments and uses LayoutModifiers.INSTANCE plus a service obtained
            // through ViewModels.obtain.
            if ((flags & 1) == 0 || composer.A()) {
                ButtonStyle buttonStyle_2 = LayoutModifiers.INSTANCE;
                composer.V(1890788296);
                ViewModelStoreOwner viewModelStoreOwner = ViewModelStoreProvider.currentViewModelStoreOwner(composer);
                // Without an owner the service cannot be obtained, so this throws.
                if (viewModelStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory = ViewModelFactoryKt.rememberHiltViewModelFactory(viewModelStoreOwner, composer);
                composer.V(1729797275);
                Class viewModelClass = OrderImportService.class;
                // Extras come from the owner's c() when the owner is a j_2; any other owner gets
                // EmptyExtras.INSTANCE.
                CreationExtras defaultViewModelCreationExtras = viewModelStoreOwner instanceof j_2 ? ((j_2) viewModelStoreOwner).c() : EmptyExtras.INSTANCE;
                OrderImportService orderImportService3 = (OrderImportService) ViewModels.obtain(viewModelClass, viewModelStoreOwner, defaultViewModelProviderFactory, defaultViewModelCreationExtras, composer);
                // One q(false) follows each of the two V(...) calls above, and every cache block
                // below pairs a U(...) with one q(false). Keep these in step when editing.
                composer.q(false);
                composer.q(false);
                translatedStyle_2 = buttonStyle_2;
                // -113 clears bits 4 to 6 (112 = 16 + 32 + 64). For example, 22 becomes 6, which
                // later gives (6 << 3) & 112 = 48 for ImportFlowScreen.
                translatedStyle = translatedStyle & -113;
                orderImportService_2 = orderImportService3;
            } else {
                composer.P();
                translatedStyle = translatedStyle & -113;
                orderImportService_2 = orderImportService;
            }
            composer.r();
            // Each state value is read once further down: one as flowState and one as the search
            // string passed to ImportFlowScreen.
            U0 state = FlowStates.collectAsState(orderImportService_2.statusFlow, composer);
            U0 state_2 = FlowStates.collectAsState(orderImportService_2.searchResults, composer);
            composer.U(-1762834443);
            boolean changed_2 = composer.i(orderImportService_2);
            Object value = composer.L();
            Object obj = m_2.a;
            // Cache pattern used by every block below: a new reference is built and handed to e0
            // when i(service) is true or L() returned m_2.a. Otherwise the value from L() is used
            // as is.
            if (changed_2 || value == obj) {
                // The descriptor shows createTemplate takes a Continuation and returns Object,
                // which is the form of a Kotlin suspend function.
                ReferenceDispatcher value2 = new ReferenceDispatcher(1, orderImportService_2, OrderImportService.class, "createTemplate", "createTemplate(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0);
                composer.e0(value2);
                value = value2;
            }
            FunctionRef templateFn = (FunctionRef) value;
            composer.q(false);
            DestinationListener template = (DestinationListener) templateFn;
            composer.U(-1762827975);
            boolean changed_4 = composer.i(orderImportService_2);
            Object value_3 = composer.L();
            if (changed_4 || value_3 == obj) {
                ReferenceDispatcher value4 = new ReferenceDispatcher(1, orderImportService_2, OrderImportService.class, "setTemplateMessage", "setTemplateMessage(Ljava/lang/String;)V", 0, 1);
                composer.e0(value4);
                value_3 = value4;
            }
            FunctionRef messageFn = (FunctionRef) value_3;
            composer.q(false);
            // The template saver gets the createTemplate reference, a fixed title string and the
            // setTemplateMessage reference. Its result is passed to ImportFlowScreen as mail.
            FocusHandlerSet mail = ImportLaunchers.rememberTemplateSaver(template, "Mustervorlage für den Tagesauftrag", (DestinationListener) messageFn, composer);
            ImportFlowState flowState = (ImportFlowState) state.getValue();
            List orderFields = OrderFields.orderFields;
            String str = (String) state_2.getValue();
            composer.U(-1762814722);
            boolean changed_5 = composer.i(orderImportService_2);
            Object function1 = composer.L();
            if (changed_5 || function1 == obj) {
                // File selection uses DispatchingAction(service, 23) instead of a method
                // reference, and it reaches ImportFlowScreen only through rememberFilePicker.
                function1 = new DispatchingAction(orderImportService_2, 23);
                composer.e0(function1);
            }
            DestinationListener destinationListener = (DestinationListener) function1;
            composer.q(false);
            int function0 = translatedStyle << 3;
            FocusHandlerSet focusHandlerSet = ImportLaunchers.rememberFilePicker(destinationListener, composer);
            composer.U(-1762812751);
            boolean changed_6 = composer.i(orderImportService_2);
            Object value_12 = composer.L();
            if (changed_6 || value_12 == obj) {
                CallbackRefAdapter callbackRefAdapter = new CallbackRefAdapter(1, orderImportService_2, OrderImportService.class, "setMapping", "setMapping(Lde/norvoto/pro/core/importer/ColumnMapping;)V", 0, 29);
                composer.e0(callbackRefAdapter);
                value_12 = callbackRefAdapter;
            }
            FunctionRef mappingFn = (FunctionRef) value_12;
            composer.q(false);
            composer.U(-1762811444);
            boolean changed_7 = composer.i(orderImportService_2);
            Object value_13 = composer.L();
            if (changed_7 || value_13 == obj) {
                // check, importOrders, backToMapping, backToPreview and reset are all no-argument
                // void methods. Each is wrapped in its own OrderActions with a distinct trailing
                // integer from 3 to 7.
                OrderActions checkAction = new OrderActions(0, orderImportService_2, OrderImportService.class, "check", "check()V", 0, 3);
                composer.e0(checkAction);
                value_13 = checkAction;
            }
            FunctionRef checkFn = (FunctionRef) value_13;
            composer.q(false);
            composer.U(-1762810253);
            boolean changed_10 = composer.i(orderImportService_2);
            Object value_24 = composer.L();
            if (changed_10 || value_24 == obj) {
                OrderActions importAction = new OrderActions(0, orderImportService_2, OrderImportService.class, "importOrders", "importOrders()V", 0, 4);
                composer.e0(importAction);
                value_24 = importAction;
            }
            FunctionRef importFn = (FunctionRef) value_24;
            composer.q(false);
            composer.U(-1762808620);
            boolean changed_11 = composer.i(orderImportService_2);
            Object value_27 = composer.L();
            if (changed_11 || value_27 == obj) {
                OrderActions backToMappingAction = new OrderActions(0, orderImportService_2, OrderImportService.class, "backToMapping", "backToMapping()V", 0, 5);
                composer.e0(backToMappingAction);
                value_27 = backToMappingAction;
            }
            FunctionRef backToMappingFn = (FunctionRef) value_27;
            composer.q(false);
            composer.U(-1762806956);
            boolean changed_12 = composer.i(orderImportService_2);
            Object value_30 = composer.L();
            if (changed_12 || value_30 == obj) {
                OrderActions backToPreviewAction = new OrderActions(0, orderImportService_2, OrderImportService.class, "backToPreview", "backToPreview()V", 0, 6);
                composer.e0(backToPreviewAction);
                value_30 = backToPreviewAction;
            }
            FunctionRef backToPreviewFn = (FunctionRef) value_30;
            composer.q(false);
            composer.U(-1762805556);
            boolean changed_13 = composer.i(orderImportService_2);
            Object value_33 = composer.L();
            if (changed_13 || value_33 == obj) {
                OrderActions resetAction = new OrderActions(0, orderImportService_2, OrderImportService.class, "reset", "reset()V", 0, 7);
                composer.e0(resetAction);
                value_33 = resetAction;
            }
            FunctionRef function02 = (FunctionRef) value_33;
            composer.q(false);
            // Argument order: title, description, flow state, the OrderFields list, file picker,
            // mapping callback, then the check, import, back-to-mapping, back-to-preview and reset
            // actions, style, template saver, search text, composer, 54 and the shifted flags.
            ImportFlowScreenKt.ImportFlowScreen("Tagesauftrag importieren", "Die Aufträge des Tages aus der Disposition übernehmen. Du ordnest die Spalten deiner Datei selbst zu.", flowState, orderFields,
                focusHandlerSet, (DestinationListener) mappingFn, (FocusHandlerSet) checkFn, (FocusHandlerSet) importFn,
                (FocusHandlerSet) backToMappingFn, (FocusHandlerSet) backToPreviewFn, (FocusHandlerSet) function02,
                translatedStyle_2, mail, str, composer, 54, function0 & 112);
        }
        // Reached on both paths. When u() is non-null, its d field gets a lambda holding the
        // resolved style and service and the original flags rather than the masked copy.
        q0_2 endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ComposableSwitchLambda(translatedStyle_2, orderImportService_2, changed, 25);
        }
    }
}
