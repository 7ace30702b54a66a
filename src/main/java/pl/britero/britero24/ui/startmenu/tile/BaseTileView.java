/*
 * Abstract LinearLayout base for start-menu tiles that holds the tile model, the host environment
 * and the requested tile size. Each subclass supplies a layout id and a createView that inflates
 * it.
 */
package pl.britero.britero24.ui.startmenu.tile;

import android.widget.LinearLayout;

import unnamed.RepositoryEnvironment;
import unnamed.TileModel;

public abstract class BaseTileView<VIEW> extends LinearLayout {
    public TileModel model;
    public RepositoryEnvironment host;
    protected int tileWidth;
    protected int tileHeight;
    
    public int getTileWidth() {
        return tileWidth;
    }

    public int getTileHeight() {
        return tileHeight;
    }

    public BaseTileView(TileModel tileModel, RepositoryEnvironment host, int width, int height) {
        // host must be non-null because its context is read first; tileModel may be null, as
        // banner and empty tiles pass.
        super(host.getContext());
        this.model = tileModel;
        this.host = host;
        this.tileWidth = width;
        this.tileHeight = height;
    }
    
    public abstract VIEW createView();
    public abstract int getLayout();
}
