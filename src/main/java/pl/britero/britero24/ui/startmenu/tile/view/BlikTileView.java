/*
 * Builds a tile from the blik layout with the whole root clickable. A click runs the model's
 * action directly, so the model and its action must both be non-null by the time the tile is
 * tapped.
 */
package pl.britero.britero24.ui.startmenu.tile.view;

import android.view.LayoutInflater;
import android.view.View;

import pl.britero.britero24.R;

import unnamed.BlikClickListener;
import unnamed.RepositoryEnvironment;
import unnamed.TileModel;

public class BlikTileView extends TileView {
    public BlikTileView(TileModel tileModel, RepositoryEnvironment host, int width, int height) {
        super(tileModel, host, width, height);
    }

    @Override
    public BlikTileView createView() {
        View root = LayoutInflater.from(host.getContext()).inflate(getLayout(), this, true);
        root.setOnClickListener(new BlikClickListener(this));
        return (BlikTileView) root;
    }

    private void onClick(View v) {
        model.getAction().perform();
    }
    
    @Override
    public int getLayout() {
        return R.layout.blik_tile_view;
    }
    
    public static void onClick(BlikTileView v, View w) {
        v.onClick(w);
    }
}
