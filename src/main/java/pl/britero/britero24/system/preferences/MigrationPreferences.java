/*
 * Declares a single Boolean flag, stored under PREFERENCE_MIGRATED_KEY, that PreferencesMigrator
 * reads and then sets once migration finishes.
 */
package pl.britero.britero24.system.preferences;

import pl.melsaza.kamil.preffer.annotations.SaveValue;

public interface MigrationPreferences {

    String PREFERENCE_MIGRATED_KEY = "PREFERENCE_MIGRATED_KEY";

    @SaveValue(key = PREFERENCE_MIGRATED_KEY)
    Boolean getMigrationCompleted(Boolean value);

    @SaveValue(key = PREFERENCE_MIGRATED_KEY)
    void setMigrationCompleted(Boolean migrationCompleted);

}
