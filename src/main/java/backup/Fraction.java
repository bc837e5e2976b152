/*
 * NumericValue holding a double.
 */
package backup;

public final class Fraction implements NumericValue {
   public final double value;

   public Fraction(final double value) {
      this.value = value;
   }

   public boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Fraction)) {
         return false;
      } else {
         Fraction fraction = (Fraction)other;
         // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
         // Double.hashCode and keeps equals and hashCode consistent.
         return Double.compare(this.value, fraction.value) == 0;
      }
   }

   public int hashCode() {
      return Double.hashCode(this.value);
   }

   public String toString() {
      return "Fraction(value=" + this.value + ")";
   }
}
