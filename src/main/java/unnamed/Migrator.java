package unnamed;

/**
 * Moves stored preferences to the form the current version reads; the application binds its own
 * (ModelModule: PreferencesMigrator).
 */
public interface Migrator {

	void migrate();
}
