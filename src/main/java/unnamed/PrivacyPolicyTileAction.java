package unnamed;

import pl.britero.britero24.ui.abouttiles.AboutTilesWindow;

/**
 * The about window's privacy-policy tile: it sends the window's privacy policy request.
 */
public class PrivacyPolicyTileAction implements TileModel.Action {

	private final AboutTilesWindow window;

	private PrivacyPolicyTileAction(AboutTilesWindow window) {
		this.window = window;
	}

	public static PrivacyPolicyTileAction create(AboutTilesWindow window) {
		return new PrivacyPolicyTileAction(window);
	}

	@Override
	public void perform() {
		AboutTilesWindow.sendPrivacyPolicyRequest(window);
	}
}
