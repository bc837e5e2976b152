/*
 * Singleton without members, reachable as INSTANCE and through NumericValue.Companion.
 */
package backup;

public final class NumericValueCompanion {
   public static final NumericValueCompanion INSTANCE = new NumericValueCompanion();
}
