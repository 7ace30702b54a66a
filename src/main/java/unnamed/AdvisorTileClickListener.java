/*
 * A tile action bound to one adviser and one window. When performed, it passes both to the adviser
 * tiles window's static onTileClicked.
 */
package unnamed;

import pl.britero.britero24.ui.advisoronline.AdvisorTilesWindow;

/**
 * An adviser's tile: it hands the adviser to the window.
 */
public class AdvisorTileClickListener implements TileModel.Action {

	private final AdvisorTilesWindow window;
	private final AdviserData adviserData;

	private AdvisorTileClickListener(AdvisorTilesWindow window, AdviserData adviserData) {
		this.window = window;
		this.adviserData = adviserData;
	}

	/**
	 * The constructor is private, so instances come only from this factory.
	 */
	public static AdvisorTileClickListener create(AdvisorTilesWindow window, AdviserData adviserData) {
		return new AdvisorTileClickListener(window, adviserData);
	}

	@Override
	public void perform() {
		AdvisorTilesWindow.onTileClicked(window, adviserData);
	}
}
