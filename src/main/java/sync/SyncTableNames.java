/*
 * Fixed lists of table names used by the sync code. SYNC_TABLES lists eight tables. BASE_TABLES is
 * the same list without orders and order_positions. ORDER_TABLES lists seven tables tied to
 * orders, two of which also appear in SYNC_TABLES. The static block builds ORDER_TABLE_SCOPES and
 * ORDERED_TABLES once, and PULLABLE_TABLES refers to the same list as ORDERED_TABLES.
 */
package sync;

import kotlin.Pair;

import java.util.List;
import java.util.Map;

import kotlin.collections.B_2;
import kotlin.collections.m_2;
import kotlin.collections.n_2;

public abstract class SyncTableNames {

    public static final List<String> SYNC_TABLES = n_2.i(new String[]{"companies", "legal_documents", "articles", "form_definitions", "number_ranges", "customers", "orders", "order_positions"});

    public static final List BASE_TABLES = n_2.i(new String[]{"companies", "legal_documents", "articles", "form_definitions", "number_ranges", "customers"});

    public static final List<String> ORDER_TABLES = n_2.i(new String[]{"orders", "order_positions", "time_entries", "form_submissions", "repair_reports", "documents", "signatures"});

    // Table name to the column that links its rows to an order.
    public static final Map<String, String> ORDER_TABLE_SCOPES;

    public static final List ORDERED_TABLES;

    static {
        List orderTables = n_2.i(new String[]{"orders", "order_positions", "time_entries", "form_submissions", "repair_reports", "documents", "signatures"});
        n_2.i(new String[]{"device_settings", "smtp_configs", "outbox_entries", "backup_logs", "sync_logs", "sync_conflicts", "sync_clients", "users", "media_attachments", "delivery_notes", "invoices"});
        // Only "orders" maps to "uuid", so an order row is matched by its own key, while, say, a
        // time_entries row is matched by its orderId.
        ORDER_TABLE_SCOPES = B_2.e(new Pair[]{new Pair("orders", "uuid"), new Pair("order_positions", "orderId"), new Pair("time_entries", "orderId"), new Pair("form_submissions", "orderId"), new Pair("repair_reports", "orderId"), new Pair("documents", "orderId"), new Pair("signatures", "orderId")});
        // Runs after SYNC_TABLES has been assigned, since static fields are set in textual order;
        // PULLABLE_TABLES, declared later, can then read this result.
        ORDERED_TABLES = m_2.C(m_2.V(SYNC_TABLES, orderTables));
    }

    // Tables a device may ask for; DeltaSync pulls them in SYNC_TABLES order.
    public static final List<String> PULLABLE_TABLES = ORDERED_TABLES;
}
