package unnamed;

import eu.pelravex.base.system.eWindowManager;

/**
 * Opens the window with the given id on its own and ends.
 */
public class ErrorDialog extends WindowEvent<Void> {

	private final int windowId;

	public ErrorDialog(int windowId) {
		this.windowId = windowId;
	}

	@Override
	protected void start(FragmentRegistry registry) {
		eWindowManager.createLauncher(windowId).launch();
		super.start(registry);
	}
}
