// Room's CursorUtil (androidx.room.util.CursorUtil) under its shrinker name F2.r5_2: a = getColumnIndexOrThrow.
package F2

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow

object r5_2 {
    @JvmStatic
    fun a(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)
}
