package unnamed;

import android.view.View;

import pl.britero.britero24.ui.startmenu.tile.view.BannerTileView;

/**
 * A banner tile's click: it hands the click to the tile.
 */
public class BannerClickListener implements View.OnClickListener {

	private final BannerTileView tile;

	public BannerClickListener(BannerTileView tile) {
		this.tile = tile;
	}

	@Override
	public void onClick(View view) {
		BannerTileView.onClick(tile, view);
	}
}
