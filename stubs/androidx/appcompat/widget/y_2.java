// Shrinker-merged static helpers under androidx.appcompat.widget.y_2 (no appcompat class). s: runs
// each SQL statement in order on a migration's database (androidx.sqlite SupportSQLiteDatabase.execSQL).
// The Compose code's y_2.b (a remembered-value helper) belongs to this class as well.
package androidx.appcompat.widget;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class y_2 {
    private y_2() {}

    /** a: one step of a data class hashCode, (hash + value.hashCode()) * factor, for an Int field. */
    public static int a(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    /** f: the end of a data class toString, the Long field and the closing text appended. */
    public static String f(long value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }

    public static void s(SupportSQLiteDatabase db, String... statements) {
        for (String sql : statements) {
            db.execSQL(sql);
        }
    }
}
