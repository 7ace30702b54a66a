package unnamed;

import pl.britero.britero24.ui.advisoronline.AdvisorChannelTilesWindow;

/**
 * The adviser window's video tile: it asks the window for the video channel.
 */
public class VideoTileClickListener implements TileModel.Action {

	private final AdvisorChannelTilesWindow window;

	private VideoTileClickListener(AdvisorChannelTilesWindow window) {
		this.window = window;
	}

	public static VideoTileClickListener create(AdvisorChannelTilesWindow window) {
		return new VideoTileClickListener(window);
	}

	@Override
	public void perform() {
		AdvisorChannelTilesWindow.videoClicked(window);
	}
}
