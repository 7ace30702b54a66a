package unnamed;

import pl.britero.britero24.ui.abouttiles.AboutTilesWindow;

/**
 * The about window's "about the application" tile: it shows the window's about message.
 */
public class ShowAboutDialogListener implements TileModel.Action {

	private final AboutTilesWindow window;

	private ShowAboutDialogListener(AboutTilesWindow window) {
		this.window = window;
	}

	public static ShowAboutDialogListener create(AboutTilesWindow window) {
		return new ShowAboutDialogListener(window);
	}

	@Override
	public void perform() {
		AboutTilesWindow.showAboutDialog(window);
	}
}
