/*
 * Rebuilds a grid of tiles from the presenter's submenus each time the fragment is built. onBuild
 * clears the existing tiles, then turns each SubMenu into a TileModel and wraps it in a
 * DynamicTile. Every tile shares the injected adapter and gets a callback bound to this fragment.
 * Each tile then goes to the inherited addTile, which fills the grid left to right, row by row.
 */
package eu.pelravex.base.mobilebanking.ui.base.tiles;

import android.os.Bundle;

import com.dorrebex.modules.menu.logic.submenu.SubMenu;
import com.google.inject.Inject;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;

import java.util.List;

import unnamed.DynamicTile;
import unnamed.Tile;
import unnamed.TileAdapter;
import unnamed.TileCallback;
import unnamed.TileData;
import unnamed.TileItem;
import unnamed.TileListener;
import unnamed.TileModel;
import unnamed.TilesPresenter;

public abstract class DynamicTilesFragment<T extends TilesPresenter> extends TilesFragment<T> {

    @Inject
    private TileAdapter tileAdapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public TileAdapter<TileListener<TileItem>, TileItem, TileData> getTileAdapter() {
        return tileAdapter;
    }


    @Override
    protected void onBuild(eBuildMode buildMode) throws Exception {
        super.onBuild(buildMode);
        // Clearing first keeps a repeated build from appending a second copy of every tile after
        // the earlier ones.
        removeAllTiles();
        List<SubMenu> menuItems = getPresenter().getSubMenus();
        // A null submenu list leaves the grid empty instead of failing.
        if (menuItems != null) {
            addSubMenus(menuItems);
        }
    }

    private void addSubMenus(List<SubMenu> menuItems) {
        for (SubMenu subMenu : menuItems) {
            final Tile tile = createTile(TileModel.fromSubMenu(subMenu));
            addTile(tile);
        }
    }

    /**
     * Subclasses may override this to supply another Tile; each call builds a new callback, so no
     * two tiles share one.
     */
    protected Tile createTile(TileModel tileModel) {
        TileCallback tileListener = new TileCallback(this);
        return new DynamicTile(tileModel, getTileAdapter(), tileListener);
    }


}
