/*
 * Groups Room migrations by start version, each start version holding a TreeMap keyed by end
 * version, so adding a migration for an existing start and end pair replaces the earlier one after
 * a warning is logged.
 */
package app.migration

import android.util.Log
import androidx.room.migration.Migration
import java.util.LinkedHashMap
import java.util.TreeMap

class MigrationContainer(variant: Int) {
    // The map's setup depends on the variant; variant 2 iterates in access order.
    val migrationsByStart: LinkedHashMap<Int, TreeMap<Int, Migration>> = when (variant) {
        1 -> LinkedHashMap()
        // Access order means each getOrPut in addMigrations moves that start version to the end of
        // iteration.
        2 -> LinkedHashMap(0, 0.75f, true)
        3 -> LinkedHashMap()
        else -> LinkedHashMap((27 / 0.75f + 1.0f).toInt())
    }

    fun addMigrations(vararg migrations: Migration) {
        for (migration in migrations) {
            val target = migrationsByStart.getOrPut(migration.startVersion) { TreeMap() }
            if (target.containsKey(migration.endVersion)) {
                Log.w("ROOM", "Overriding migration ${target[migration.endVersion]} with $migration")
            }
            target[migration.endVersion] = migration
        }
    }
}
