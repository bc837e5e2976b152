/*
 * Value object for a whole database export: format version, creation time, device id and name, and
 * the rows of each table as column-to-NumericValue maps. The rows sit in a LinkedHashMap that
 * keeps table order. describe summarises the export in German, and equals and hashCode cover all
 * five fields.
 */
package backup;

import app.util.MiscUtils;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DatabaseSnapshot {
   public final int formatVersion;
   public final long createdAt;
   public final String deviceId;
   public final String deviceName;
   /**
    * Maps each table name to its row list. Row equality rests on NumericValue equality, so
    * WholeNumber(1) and Fraction(1.0) count as different cells.
    */
   public final LinkedHashMap<String, List<Map<String, NumericValue>>> tables;

   public DatabaseSnapshot(final int formatVersion, final long createdAt, final String deviceId, final String deviceName, final LinkedHashMap<String, List<Map<String, NumericValue>>> tables) {
      this.formatVersion = formatVersion;
      this.createdAt = createdAt;
      this.deviceId = deviceId;
      this.deviceName = deviceName;
      this.tables = tables;
   }

   /**
    * Adds up the sizes of all row lists. Tables {a: 2 rows, b: 0 rows} give "2 Datensätze in 2
    * Tabellen". A single row gives "1 Datensatz", while the table word stays plural even for one
    * table.
    */
   public final String describe() {
      LinkedHashMap tables = this.tables;
      int tableCount = tables.size();
      int rowCount = 0;
      for (List rows : (Collection<List>)tables.values()) {
         rowCount += rows.size();
      }
      return (rowCount == 1 ? "1 Datensatz" : MiscUtils.concatIntString(rowCount, " Datens\u00e4tze")) + " in " + tableCount + " Tabellen";
   }

   public boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DatabaseSnapshot)) {
         return false;
      } else {
         DatabaseSnapshot snapshot = (DatabaseSnapshot)other;
         if (this.formatVersion != snapshot.formatVersion) {
            return false;
         } else if (this.createdAt != snapshot.createdAt) {
            return false;
         } else if (!this.deviceId.equals(snapshot.deviceId)) {
            return false;
         } else if (!this.deviceName.equals(snapshot.deviceName)) {
            return false;
         } else {
            return this.tables.equals(snapshot.tables);
         }
      }
   }

   /**
    * createdAt, deviceId and deviceName are folded into the version hash through helper calls that
    * each take 31, and tables.hashCode() is added last.
    */
   @Override
   public int hashCode() {
      int hash = Integer.hashCode(this.formatVersion) * 31;
      return this.tables.hashCode()
         + com.google.android.gms.internal.mlkit_vision_barcode_bundled.b0_2.d(
            com.google.android.gms.internal.mlkit_vision_barcode_bundled.b0_2.d(L5.f_2.h(this.createdAt, hash, 31), 31, this.deviceId),
            31,
            this.deviceName
         );
   }

   public String toString() {
      return "DatabaseSnapshot(formatVersion=" + this.formatVersion + ", createdAt=" + this.createdAt + ", deviceId=" + this.deviceId
         + ", deviceName=" + this.deviceName + ", tables=" + this.tables + ")";
   }
}
