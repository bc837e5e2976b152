/*
 * No-argument action that parses the current text of two string states with Formats.parseDecimal.
 * It passes both results, first then second, to the two-argument onValuesChanged callback. mode
 * picks a branch, but both branches make the same calls, so every mode value gives the same
 * outcome.
 */
package app.order.ui;

import androidx.compose.runtime.U0;
import androidx.compose.runtime.b0_2;

import app.format.Formats;

import java.text.DecimalFormat;

public final class FormattedValuesAction implements v5.a_2 {
   public final int mode;
   public final v5.n_2 onValuesChanged;
   public final b0_2 firstState;
   public final b0_2 secondState;

   public FormattedValuesAction(v5.n_2 onValueChange, b0_2 firstStringState, b0_2 secondStringState, int mode) {
      this.mode = mode;
      this.onValuesChanged = onValueChange;
      this.firstState = firstStringState;
      this.secondState = secondStringState;
   }

   @Override
   public final Object invoke() {
      Object unit = app.coroutines.intrinsics.G_2.a;
      v5.n_2 onValuesChanged = this.onValuesChanged;
      U0 secondString = this.secondState;
      U0 firstString = this.firstState;
      switch(this.mode){
         case 0: {
            DecimalFormat currencyFormat = Formats.currencyFormat;
            // The states are read each time the action runs, so the callback gets the text they
            // hold at that moment rather than when the action was built.
            onValuesChanged.invoke(Formats.parseDecimal((String)firstString.getValue()), Formats.parseDecimal((String)secondString.getValue()));
            return unit;
         }
         default: {
            DecimalFormat currencyFormat = Formats.currencyFormat;
            onValuesChanged.invoke(Formats.parseDecimal((String)firstString.getValue()), Formats.parseDecimal((String)secondString.getValue()));
            return unit;
         }
      }
   }
}
