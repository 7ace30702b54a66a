package unnamed;

import android.content.Context;
import android.view.View;

import eu.pelravex.base.system.eWindowManager;

import pl.britero.britero24.ui.startmenu.tile.view.TileView;
import pl.britero.britero24.ui.submenu.tiles.SubmenuTileItem;

/**
 * A tile's click: it hands the click to the tile. A submenu tile's click opens the window its
 * entry names (ActionBuilder); an entry that opens no window does nothing.
 */
public class TileClickListener implements View.OnClickListener {

	private final TileView tile;
	private final SubmenuTileItem submenuTile;

	public TileClickListener(TileView tile) {
		this.tile = tile;
		this.submenuTile = null;
	}

	public TileClickListener(SubmenuTileItem submenuTile) {
		this.tile = null;
		this.submenuTile = submenuTile;
	}

	@Override
	public void onClick(View view) {
		if (submenuTile == null) {
			TileView.onClick(tile, view);
			return;
		}
		eWindowManager.WindowLauncherBuilder builder = SubmenuTileItem.getItemFactory(submenuTile).build(SubmenuTileItem.getSubMenu(submenuTile));
		if (builder != null) {
			Context context = view.getContext();
			context.startActivity(eWindowManager.createIntent(context, builder));
		}
	}
}
