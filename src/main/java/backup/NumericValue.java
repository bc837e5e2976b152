/*
 * Common type of snapshot cell values such as WholeNumber and Fraction; it declares no methods.
 */
package backup;

public interface NumericValue {
   NumericValueCompanion Companion = NumericValueCompanion.INSTANCE;
}
