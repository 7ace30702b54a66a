/*
 * Placeholder tile that inflates the standard tile layout and hides it. INVISIBLE, unlike GONE,
 * keeps its measured space, so the grid slot stays filled.
 */
package pl.britero.britero24.ui.startmenu.tile.view;

import android.view.LayoutInflater;
import android.view.View;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.startmenu.tile.BaseTileView;

import unnamed.RepositoryEnvironment;

public class EmptyTileView extends BaseTileView {
    public EmptyTileView(RepositoryEnvironment host, int width, int height) {
        super(null, host, width, height);
    }

    @Override
    public EmptyTileView createView() {
        View v = LayoutInflater.from(host.getContext()).inflate(getLayout(), this, true);
        v.setVisibility(View.INVISIBLE);
        return (EmptyTileView) v;
    }
    
    @Override
    public int getLayout() {
        return R.layout.tile_view;
    }
}
