package unnamed;

import com.google.inject.Inject;

/**
 * Runs the application's preference migration once the launch screen may read the phone state.
 */
public class GlobalPreferenceMigrator {

	@Inject
	private Migrator migrator;

	public void migrate() {
		migrator.migrate();
	}
}
