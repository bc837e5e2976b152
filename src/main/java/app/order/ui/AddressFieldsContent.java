/*
 * Draws a block of four text fields for street, postal code, city and phone. Each field is bound
 * to its own value and change callback, and all four share one enabled flag. The caller invokes
 * this with a composer and a change bitmask, and the bitmask can make it call P() instead of
 * drawing the fields.
 */
package app.order.ui;

import androidx.compose.runtime.n_2;
import androidx.compose.runtime.q_2;

import app.util2.AppTextField;

public final class AddressFieldsContent implements v5.n_2 {
   public final String street;
   public final v5.k_2 onStreetChange;
   public final boolean enabled;
   public final String postalCode;
   public final v5.k_2 onPostalCodeChange;
   public final String city;
   public final v5.k_2 onCityChange;
   public final String phone;
   public final v5.k_2 onPhoneChange;

   public AddressFieldsContent(String street, v5.k_2 onStreetChange, boolean enabled, String postalCode, v5.k_2 onPostalCodeChange, String city, v5.k_2 onCityChange, String phone, v5.k_2 onPhoneChange) {
      this.street = street;
      this.onStreetChange = onStreetChange;
      this.enabled = enabled;
      this.postalCode = postalCode;
      this.onPostalCodeChange = onPostalCodeChange;
      this.city = city;
      this.onCityChange = onCityChange;
      this.phone = phone;
      this.onPhoneChange = onPhoneChange;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      n_2 $composer = (n_2)composer;
      int flags = ((Number)changed).intValue();
      // The fields are drawn unless the low two bits of flags equal 2 and C() is also true. For
      // example, flags 6 gives 6 & 3 = 2, so C() decides. Flags 1 gives 1, so the fields are
      // always drawn.
      if ((flags & 3) != 2 || !((q_2)$composer).C()) {
         AppTextField.textField("Straße und Hausnummer", street, this.onStreetChange, null, null, null, false, 0, this.enabled, 0, false, null, $composer, 6, 0, 3832);
         AppTextField.textField("Postleitzahl", postalCode, this.onPostalCodeChange, null, null, null, false, 0, this.enabled, 0, false, null, $composer, 6, 0, 3832);
         AppTextField.textField("Ort", city, this.onCityChange, null, null, null, false, 0, this.enabled, 0, false, null, $composer, 6, 0, 3832);
         // Unlike the other three calls, this one also passes a hint that the number feeds the
         // call button. It also uses different trailing flag arguments.
         AppTextField.textField("Telefon", phone, this.onPhoneChange, null, "Wird für den Knopf \"Anrufen\" verwendet.", null, false, 0, this.enabled, 0, false, null, $composer, 24582, 0, 3816);
      } else {
         ((q_2)$composer).P();
      }

      return app.coroutines.intrinsics.G_2.a;
   }
}
