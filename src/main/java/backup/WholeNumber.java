/*
 * NumericValue holding a long, with equality and hashing by that value. WholeNumber(5) equals
 * WholeNumber(5) but not Fraction(5.0).
 */
package backup;

public final class WholeNumber implements NumericValue {
   public final long value;

   public WholeNumber(final long value) {
      this.value = value;
   }

   public boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WholeNumber)) {
         return false;
      } else {
         WholeNumber number = (WholeNumber)other;
         return this.value == number.value;
      }
   }

   public int hashCode() {
      return Long.hashCode(this.value);
   }

   public String toString() {
      // The text begins with "Whole(value=" rather than the class name, and a helper appends the
      // value and the closing bracket.
      StringBuilder builder = new StringBuilder("Whole(value=");
      return androidx.appcompat.widget.y_2.f(this.value, ")", builder);
   }
}
