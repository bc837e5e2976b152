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

    /** m: the end of a data class toString, the closing text and the Int field appended. */
    public static String m(StringBuilder builder, String suffix, int value) {
        return builder.append(value).append(suffix).toString();
    }

    /** k: three strings joined (an outlined string concatenation). */
    public static String k(String first, String second, String third) {
        return first + second + third;
    }

    /** j: two strings joined (an outlined string concatenation). */
    public static String j(String first, String second) {
        return first + second;
    }

    /** b: the Compose code's outlined step that closes a group, opens the next and reads its remembered value. */
    public static Object b(androidx.compose.runtime.n_2 composer, boolean isNode, int key) {
        composer.q(isNode);
        composer.U(key);
        return composer.L();
    }

    public static void s(SupportSQLiteDatabase db, String... statements) {
        for (String sql : statements) {
            db.execSQL(sql);
        }
    }
}
