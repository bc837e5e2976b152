/*
 * Result of a database restore: how many tables received rows, how many rows were inserted in
 * total, and which snapshot tables were skipped. Equality covers all three.
 */
package backup;

import java.util.ArrayList;

public final class RestoreReport {
   public final int restoredTables;
   public final int restoredRows;
   /**
    * Table names in snapshot order. equals compares them as an ordered list, so the same names in
    * a different order make the reports differ.
    */
   public final ArrayList skippedTables;

   public RestoreReport(final int restoredTables, final int restoredRows, final ArrayList skippedTables) {
      this.restoredTables = restoredTables;
      this.restoredRows = restoredRows;
      this.skippedTables = skippedTables;
   }

   public boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RestoreReport)) {
         return false;
      } else {
         RestoreReport report = (RestoreReport)other;
         if (this.restoredTables != report.restoredTables) {
            return false;
         } else if (this.restoredRows != report.restoredRows) {
            return false;
         } else {
            return this.skippedTables.equals(report.skippedTables);
         }
      }
   }

   /**
    * Multiplies the hash of restoredTables by 31, combines it with restoredRows through a helper
    * that takes 31, and adds the list hash.
    */
   public int hashCode() {
      int hash = Integer.hashCode(this.restoredTables) * 31;
      int combined = androidx.appcompat.widget.y_2.a(this.restoredRows, hash, 31);
      return this.skippedTables.hashCode() + combined;
   }

   public String toString() {
      return "RestoreReport(restoredTables=" + this.restoredTables + ", restoredRows=" + this.restoredRows + ", skippedTables=" + this.skippedTables + ")";
   }
}
