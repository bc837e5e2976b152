/*
 * Composable content that shows an order's priority, due date, customer and location through
 * InfoComponents.LabeledValue. For small businesses it adds a tax notice styled from the composer.
 * If L6.p.I accepts the customer name, a "no customer chosen yet" placeholder is shown instead.
 * The location row is drawn only when L6.p.I rejects the location.
 */
package app.order.ui;

import a1.K_2;

import androidx.compose.material3.e4_2;
import androidx.compose.material3.f4_2;
import androidx.compose.material3.q0_2;
import androidx.compose.material3.s0_2;
import androidx.compose.material3.y3_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.q_2;

import components.InfoComponents;
import app.format.Formats;

import de.norvoto.pro.core.database.model.OrderPriority;

import java.text.DecimalFormat;
import java.time.LocalDateTime;

public final class OrderPriorityInfo implements v5.n_2 {
   public final OrderPriority priority;
   public final LocalDateTime dueDate;
   public final String customerName;
   public final String location;
   public final boolean isSmallBusiness;

   public OrderPriorityInfo(OrderPriority priority, LocalDateTime dueDate, String customerName, String location, boolean isSmallBusiness) {
      this.priority = priority;
      this.dueDate = dueDate;
      this.customerName = customerName;
      this.location = location;
      this.isSmallBusiness = isSmallBusiness;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      n_2 $composer = (n_2)composer;
      int flags = ((Number)changed).intValue();
      // As in the other content classes, drawing is bypassed only when the low two bits of flags
      // are 2 and C() is true. In that case P() runs instead.
      if ((flags & 3) != 2 || !((q_2)$composer).C()) {
         InfoComponents.LabeledValue("Priorität", priority.getLabel(), null, $composer, 6);
         DecimalFormat currencyFormat = Formats.currencyFormat;
         InfoComponents.LabeledValue("Termin", Formats.formatDateTime(dueDate), null, $composer, 6);
         String customer = customerName;
         if (L6.p.I(customer)) {
            customer = "noch kein Kunde gewählt";
         }

         InfoComponents.LabeledValue("Kunde", customer, null, $composer, 6);
         q_2 composerImpl = (q_2)$composer;
         // U(-43261089) here and q(false) after the if bracket the conditional location row. Both
         // calls run whether or not that row is shown.
         composerImpl.U(-43261089);
         String location = this.location;
         if (!L6.p.I(location)) {
            InfoComponents.LabeledValue("Ort", location, null, composerImpl, 6);
         }

         composerImpl.q(false);
         if (isSmallBusiness) {
            // Both the notice's text style (field l of the f4_2.a lookup) and its colour (field j
            // of the s0_2.a lookup) are read only when isSmallBusiness is true.
            K_2 textStyle = ((e4_2)composerImpl.l(f4_2.a)).l;
            y3_2.b("Kleinunternehmer nach § 19 UStG: Es wird keine Umsatzsteuer ausgewiesen.", null, ((q0_2)composerImpl.l(s0_2.a)).j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 6, 0, 65530);
         }
      } else {
         ((q_2)$composer).P();
      }

      return app.coroutines.intrinsics.G_2.a;
   }
}
