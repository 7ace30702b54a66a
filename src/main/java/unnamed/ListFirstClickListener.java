package unnamed;

import android.view.View;

import pl.britero.britero24.ui.startmenu.tile.view.ListTileView;

/**
 * The first half of a list tile: it hands the click to the tile.
 */
public class ListFirstClickListener implements View.OnClickListener {

	private final ListTileView tile;

	public ListFirstClickListener(ListTileView tile) {
		this.tile = tile;
	}

	@Override
	public void onClick(View view) {
		ListTileView.onFirstClick(tile, view);
	}
}
