package unnamed;

import pl.britero.britero24.ui.advisoronline.AdvisorChannelTilesWindow;

/**
 * The adviser window's audio tile: it asks the window for the audio channel.
 */
public class AudioTileClickListener implements TileModel.Action {

	private final AdvisorChannelTilesWindow window;

	private AudioTileClickListener(AdvisorChannelTilesWindow window) {
		this.window = window;
	}

	public static AudioTileClickListener create(AdvisorChannelTilesWindow window) {
		return new AudioTileClickListener(window);
	}

	@Override
	public void perform() {
		AdvisorChannelTilesWindow.audioClicked(window);
	}
}
