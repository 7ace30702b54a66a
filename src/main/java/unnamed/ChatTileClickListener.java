package unnamed;

import pl.britero.britero24.ui.advisoronline.AdvisorChannelTilesWindow;

/**
 * The adviser window's chat tile: it asks the window for the chat channel.
 */
public class ChatTileClickListener implements TileModel.Action {

	private final AdvisorChannelTilesWindow window;

	private ChatTileClickListener(AdvisorChannelTilesWindow window) {
		this.window = window;
	}

	public static ChatTileClickListener create(AdvisorChannelTilesWindow window) {
		return new ChatTileClickListener(window);
	}

	@Override
	public void perform() {
		AdvisorChannelTilesWindow.textClicked(window);
	}
}
