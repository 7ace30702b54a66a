package unnamed;

import android.view.View;

import pl.britero.britero24.ui.startmenu.tile.view.WhatsNewTileView;

/**
 * A what's-new tile's click: it hands the click to the tile.
 */
public class WhatsNewClickListener implements View.OnClickListener {

	private final WhatsNewTileView tile;

	public WhatsNewClickListener(WhatsNewTileView tile) {
		this.tile = tile;
	}

	@Override
	public void onClick(View view) {
		WhatsNewTileView.onClick(tile, view);
	}
}
