package unnamed;

/**
 * The application's start state, one per process: whether a restart of the start sequence has been
 * asked for and not yet carried out (a second splash screen then closes at once).
 */
public final class StartupState {

	private static final StartupState instance = new StartupState();

	private volatile boolean restartPending;

	private StartupState() {
	}

	public static StartupState getInstance() {
		return instance;
	}

	public boolean isRestartPending() {
		return restartPending;
	}
}
