/*
 * Composable content that shows an order status's label. When mode is 0 it uses a badge through
 * InfoComponents.StatusBadge, and for any other mode it uses plain text through y3_2.b. Each
 * branch repeats the same check on the change flags, calling P() instead of drawing when the low
 * two bits are 2 and C() is true.
 */
package app.order.ui;

import androidx.compose.material3.y3_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.q_2;

import components.InfoComponents;

import de.norvoto.pro.core.database.model.OrderStatus;

public final class OrderStatusLabel implements v5.n_2 {
   public final int mode;
   public final OrderStatus status;

   /**
    * mode picks the rendering. 0 gives the badge. 1 and every other value give the plain text
    * call, because the case 1 and default branches are identical.
    */
   public OrderStatusLabel(OrderStatus status, int mode) {
      this.mode = mode;
      this.status = status;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.mode) {
         case 0: {
            n_2 $composer = (n_2)composer;
            int flags = ((Number)changed).intValue();
            if ((flags & 3) != 2 || !((q_2)$composer).C()) {
               InfoComponents.StatusBadge(status.getLabel(), null, 0L, 0L, $composer, 0, 14);
            } else {
               ((q_2)$composer).P();
            }

            return app.coroutines.intrinsics.G_2.a;
         }
         case 1: {
            n_2 $composer = (n_2)composer;
            int flags = ((Number)changed).intValue();
            if ((flags & 3) != 2 || !((q_2)$composer).C()) {
               y3_2.b(status.getLabel(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
            } else {
               ((q_2)$composer).P();
            }

            return app.coroutines.intrinsics.G_2.a;
         }
         // Any mode other than 0 or 1, for example 2 or -1, lands here and renders exactly as case
         // 1 does.
         default: {
            n_2 $composer = (n_2)composer;
            int flags = ((Number)changed).intValue();
            if ((flags & 3) != 2 || !((q_2)$composer).C()) {
               y3_2.b(status.getLabel(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
            } else {
               ((q_2)$composer).P();
            }

            return app.coroutines.intrinsics.G_2.a;
         }
      }
   }
}
