package unnamed;

import android.view.View;

import pl.britero.britero24.ui.startmenu.tile.view.TileView;

/**
 * A tile's click: it hands the click to the tile.
 */
public class TileClickListener implements View.OnClickListener {

	private final TileView tile;

	public TileClickListener(TileView tile) {
		this.tile = tile;
	}

	@Override
	public void onClick(View view) {
		TileView.onClick(tile, view);
	}
}
