/*
 * Packs one of seven parameterless actions into a single FocusHandlerSet: kind picks the action
 * and target is the object it acts on, cast to the type that kind expects. Most kinds run a side
 * effect and return UnitValue.INSTANCE; kinds 3 and 4 return a value instead.
 */
package app.forms;

import android.net.nsd.NsdManager;
import androidx.lifecycle.S_2;
import app.coroutines.intrinsics.UnitValue;
import app.demo.DemoDataViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.functions.FocusHandlerSet;
import app.jobs.JobLauncher;
import app.bravovio.BravoVioViewModel;
import app.callback.CallbackHolder;
import app.bravovio.SaveBravoVioCoroutine;
import app.network.NsdService;
import app.order.OrderDetailViewModel;
import app.order.OrderImportViewModel;
import app.state.StateUpdate;
import app.ui.screens.DispatchingAction;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialDescriptorImplAccess;

public final class DeferredAction implements FocusHandlerSet {
    public final int kind;
    public final Object target;

    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // A target of the wrong type for its kind fails with ClassCastException; any kind outside
        // 0 to 5, negatives included, falls to the import filter branch.
        switch (this.kind) {
            case 0:
                ((CallbackHolder) this.target).getCallback().invoke();
                return UnitValue.INSTANCE;
            case 1:
                DemoDataViewModel demoDataViewModel = (DemoDataViewModel) this.target;
                // Seeding starts directly here, without the seeded check that EnsureStartedStep
                // makes.
                demoDataViewModel.startSeeding();
                return UnitValue.INSTANCE;
            case 2:
                BravoVioViewModel bravoVioViewModel = (BravoVioViewModel) this.target;
                JobLauncher.launch(S_2.i(bravoVioViewModel), null, null, new SaveBravoVioCoroutine(bravoVioViewModel, null), 3);
                return UnitValue.INSTANCE;
            case 3:
                NsdService nsdService = (NsdService) this.target;
                // The string is the platform name of the network service discovery service.
                Object systemService = nsdService.getAppContext().getSystemService("servicediscovery");
                // Yields null rather than throwing when the service is missing or of another type.
                return systemService instanceof NsdManager ? (NsdManager) systemService : null;
            case 4:
                return SerialDescriptorImplAccess.a((SerialDescriptorImpl) this.target);
            case 5:
                OrderDetailViewModel orderDetailViewModel = (OrderDetailViewModel) this.target;
                orderDetailViewModel.updateState(new StateUpdate(3, new DispatchingAction(null, 19)));
                return UnitValue.INSTANCE;
            default:
                OrderImportViewModel orderImportViewModel = (OrderImportViewModel) this.target;
                orderImportViewModel.setFilter(null);
                return UnitValue.INSTANCE;
        }
    }
}
