/*
 * Two-argument callback that takes an hourly rate and a duration as Double values and applies them
 * to the order view model. Mode 0 wraps both in an AddWorkTimeUpdate for updateState. Any other
 * mode first reads the current UI state, then either writes a message into the state flow or calls
 * transferTimeEntries.
 */
package app.order.ui;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.S_2;

import app.order.AddWorkTimeUpdate;
import app.order.AuftragDetailUiStateKt;
import app.order.OrderDetailUiState;
import app.order.OrderDetailViewModel;

import de.norvoto.pro.core.database.entity.OrderEntity;

public final class TimeEntryLambda implements v5.n_2 {
   public final int mode;
   public final OrderDetailViewModel viewModel;

   public TimeEntryLambda(final OrderDetailViewModel vm, int mode) {
      this.mode = mode;
      this.viewModel = vm;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch(this.mode){
         case 0: {
            // The arguments arrive as Object and are unboxed here. A null or non-Double argument
            // throws before the view model is touched.
            double hourlyRate = (Double)first;
            double duration = (Double)second;
            OrderDetailViewModel vm = this.viewModel;
            vm.updateState(new AddWorkTimeUpdate(hourlyRate, duration, vm));
            break;
         }
         default:{
            double hourlyRate = (Double)first;
            double duration = (Double)second;
            OrderDetailViewModel vm = this.viewModel;
            MutableStateFlow flow = vm.getState();
            OrderDetailUiState st = (OrderDetailUiState)flow.getValue();
            OrderEntity order = st.getOrder();
            // With no order in the state, nothing is changed and Unit is returned.
            if (order != null) {
               // A new order only gets a message asking the user to save it first. The rate is not
               // checked in this case.
               if (st.isNew()) {
                  Object prev;
                  // retry until the state update is applied atomically
                  while (!flow.compareAndSet(prev = flow.getValue(), AuftragDetailUiStateKt.withMessage((OrderDetailUiState)prev, "Bitte den Auftrag zuerst speichern. Erst danach können Zeiten in den Auftrag übernommen werden."))) {}
               } else if (hourlyRate <= 0.0D) {
                  // A rate of 0.0 or below, such as -5.0, only sets a message asking for a rate
                  // above zero. A rate of 0.01 goes on to the transfer.
                  Object prev;
                  while (!flow.compareAndSet(prev = flow.getValue(), AuftragDetailUiStateKt.withMessage((OrderDetailUiState)prev, "Bitte einen Stundensatz größer als null eintragen."))) {}
               } else {
                  // st, the snapshot the checks used, is passed on with the order.
                  vm.transferTimeEntries(order, hourlyRate, duration, st);
               }
            }

            return app.coroutines.intrinsics.G_2.a;
         }
      }

      return app.coroutines.intrinsics.G_2.a;
   }
}
