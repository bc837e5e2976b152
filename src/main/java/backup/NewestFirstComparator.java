package backup;

import java.util.Comparator;

/** Absteigende Sortierung: der juengste Sicherungszeitpunkt kommt zuerst. */
public final class NewestFirstComparator implements Comparator {
   public final int compare(final Object first, final Object second) {
      // The arguments are swapped so that later createdAt values sort first.
      return H2.H2_2.b(((BackupFile)second).getCreatedAt(), ((BackupFile)first).getCreatedAt());
   }
}
