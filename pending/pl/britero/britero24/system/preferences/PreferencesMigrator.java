/*
 * Runs the preferences migration once per install. migrate acts only inside a Britero24Application
 * that reports getHasImei, and only while the MigrationPreferences completion flag is unset. It
 * then builds the migrators through the base class and hands the same context and preferences to
 * the migrator it returns. The flag is written only after that call returns normally.
 */
package pl.britero.britero24.system.preferences;

import com.google.inject.Inject;

import eu.pelravex.utils.ContextHelper;

import pl.britero.britero24.system.Britero24Application;

import unnamed.BasePreferencesMigrator;
import unnamed.MigrationContext;
import unnamed.MigratorFactory;
import unnamed.Preferences;

public class PreferencesMigrator extends BasePreferencesMigrator {

    @Inject
    public PreferencesMigrator(MigrationContext context, Preferences sharedPreferences,
            MigratorFactory migratorFactory) {
        super(context, sharedPreferences, migratorFactory);
    }

    @Override
    public void migrate(MigrationContext context, Preferences sharedPreferences) {
        // Migration runs only in a Britero24Application that reports getHasImei; otherwise nothing
        // happens and the flag stays unset, so a later call checks again.
        if (ContextHelper.getInstance().getApplicationContext() instanceof Britero24Application) {
            if (((Britero24Application) ContextHelper.getInstance().getApplicationContext()).getHasImei()) {
                MigrationPreferences migrationPreferences = sharedPreferences.get(MigrationPreferences.class);
                if (!migrationPreferences.getMigrationCompleted(false)) {
                    try {
                        // Called before the inherited migrators field is read on the next line, so
                        // the migrator exists when getMigrator is asked for it.
                        createMigratorsWhenAreNeeded();
                        migrators.getMigrator().migrate(context, sharedPreferences);
                    } catch (Exception e) {
                        // Any failure is rethrown as IllegalStateException, so
                        // setMigrationCompleted below is skipped and the flag stays false.
                        throw new IllegalStateException("can't migrate preferences", e);
                    }

                    migrationPreferences.setMigrationCompleted(true);
                }
            }

        }
    }
}
