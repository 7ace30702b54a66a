package unnamed;

import android.view.View;

import pl.britero.britero24.ui.startmenu.tile.view.ListTileView;

/**
 * The second half of a list tile: it hands the click to the tile.
 */
public class ListSecondClickListener implements View.OnClickListener {

	private final ListTileView tile;

	public ListSecondClickListener(ListTileView tile) {
		this.tile = tile;
	}

	@Override
	public void onClick(View view) {
		ListTileView.onSecondClick(tile, view);
	}
}
