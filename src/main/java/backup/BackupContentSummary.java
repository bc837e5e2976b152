/*
 * Immutable pair of file count and total byte size, with value equality, hashing and a German
 * one-line label built from both.
 */
package backup;

import app.format.Formats;
import app.util.MiscUtils;

/** Vor der Wiederherstellung gezeigte Inhaltsuebersicht einer Sicherungsdatei. */
public final class BackupContentSummary {
   public final int fileCount;
   public final long totalBytes;

   public BackupContentSummary(final int fileCount, final long totalBytes) {
      this.fileCount = fileCount;
      this.totalBytes = totalBytes;
   }

   /**
    * Only a count of exactly 1 uses the singular. 1 gives "1 Datei, " plus the formatted size,
    * while 0 or 3 give "0 Dateien" or "3 Dateien" before the size.
    */
   public final String describe() {
      String text;
      if (this.fileCount == 1) {
         text = "1 Datei";
      } else {
         text = MiscUtils.concatIntString(this.fileCount, " Dateien");
      }

      text = text + ", " + Formats.formatSize(this.totalBytes);
      return text;
   }

   public boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BackupContentSummary)) {
         return false;
      } else {
         BackupContentSummary summary = (BackupContentSummary)other;
         if (this.fileCount != summary.fileCount) {
            return false;
         } else {
            return this.totalBytes == summary.totalBytes;
         }
      }
   }

   public int hashCode() {
      // Computes 31 * hash(fileCount) + hash(totalBytes), matching the two fields compared in
      // equals.
      int hash = Integer.hashCode(this.fileCount) * 31;
      return hash + Long.hashCode(this.totalBytes);
   }

   public String toString() {
      return "BackupContentSummary(fileCount=" + this.fileCount + ", totalBytes=" + this.totalBytes + ")";
   }
}
