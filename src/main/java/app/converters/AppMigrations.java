/*
 * Three schema steps, 1→2, 2→3 and 3→4; each third argument picks that step's SQL.
 */
package app.converters;

import app.migration.Migration;

public abstract class AppMigrations {
    public static final Migration[] MIGRATIONS = {new DeviceSettingsMigration(1, 2, 0), new DeviceSettingsMigration(2, 3, 1), new DeviceSettingsMigration(3, 4, 2)};
}
