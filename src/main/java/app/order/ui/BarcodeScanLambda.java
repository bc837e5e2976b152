/*
 * Coroutine body that applies a scanned barcode to the order view model. create copies the
 * captured handle, view model and state into a new instance for each continuation, and invoke runs
 * that instance's invokeSuspend at once. invokeSuspend reads the barcode state. If the value is
 * non-null and L6.p.I rejects it, it clears the saved scan result and passes a BarcodeUpdate to
 * O6.F_2.y.
 */
package app.order.ui;

import androidx.compose.runtime.b0_2;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.S_2;

import app.order.BarcodeUpdate;
import app.order.OrderDetailViewModel;

public final class BarcodeScanLambda extends o5.i_2 implements v5.n_2 {
   public final SavedStateHandle savedStateHandle;
   public final OrderDetailViewModel viewModel;
   public final b0_2 barcodeState;

   public BarcodeScanLambda(SavedStateHandle savedStateHandle, OrderDetailViewModel viewModel, b0_2 barcodeState, m5.d_2 continuation) {
      super(2, continuation);
      this.savedStateHandle = savedStateHandle;
      this.viewModel = viewModel;
      this.barcodeState = barcodeState;
   }

   @Override
   public final m5.d_2 create(Object value, m5.d_2 continuation) {
      return new BarcodeScanLambda(savedStateHandle, viewModel, barcodeState, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      BarcodeScanLambda lambda = (BarcodeScanLambda)this.create((O6.D_2)scope, (m5.d_2)continuation);
      Object unit = app.coroutines.intrinsics.G_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      H2.G_2.b($result);
      // The barcode is read once into a local, so the null check, the L6.p.I check and the
      // BarcodeUpdate all use the same value.
      String barcode = (String)barcodeState.getValue();
      if (barcode != null && !L6.p.I(barcode)) {
         // clear the scan result so it is only applied once
         savedStateHandle.set("barcode_result", (Object)null);
         OrderDetailViewModel viewModel = this.viewModel;
         O6.F_2.y(S_2.i(viewModel), null, null, new BarcodeUpdate(viewModel, barcode, null), 3);
      }

      return app.coroutines.intrinsics.G_2.a;
   }
}
