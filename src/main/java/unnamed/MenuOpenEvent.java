package unnamed;

import eu.pelravex.base.system.eWindowManager;

/**
 * Opens the about-the-application window (567964482, the about tiles) on its own and ends. The
 * window id is a reading: the information window's about tile is the only sender.
 */
public class MenuOpenEvent extends WindowEvent<Void> {

	public static final int ABOUT_WINDOW_ID = 567964482;

	@Override
	protected void start(FragmentRegistry registry) {
		eWindowManager.createLauncher(ABOUT_WINDOW_ID).launch();
		super.start(registry);
	}
}
