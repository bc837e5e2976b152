/*
 * Holds a fixed set of SQLite, Android and Room bookkeeping table names, built once when the class
 * is initialised.
 */
package backup;

import java.util.Set;

public abstract class BackupTableNames {
   /**
    * Holds the three names room_master_table, android_metadata and sqlite_sequence.
    */
   public static final Set<String> systemTables;

   static {
      systemTables = kotlin.collections.k_2.M(new String[]{"room_master_table", "android_metadata", "sqlite_sequence"});
      kotlin.collections.k_2.M(new String[]{"companies", "legal_documents", "smtp_configs", "number_ranges", "device_settings", "users", "articles", "customers", "orders", "order_positions", "delivery_notes", "invoices", "time_entries", "form_definitions", "form_submissions", "repair_reports", "media_attachments", "documents", "signatures", "outbox_entries", "backup_logs", "sync_clients", "sync_logs", "sync_conflicts"});
   }
}
