package unnamed;

import android.view.View;

import pl.britero.britero24.ui.startmenu.tile.view.BlikTileView;

/**
 * A BLIK tile's click: it hands the click to the tile.
 */
public class BlikClickListener implements View.OnClickListener {

	private final BlikTileView tile;

	public BlikClickListener(BlikTileView tile) {
		this.tile = tile;
	}

	@Override
	public void onClick(View view) {
		BlikTileView.onClick(tile, view);
	}
}
