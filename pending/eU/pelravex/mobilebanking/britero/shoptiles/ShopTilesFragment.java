/*
 * Tiles screen whose container id, layout and window title come from the britero resources, with a
 * ShopTilesPresenter built from the bundle handed to createModel as its model.
 */
package eu.pelravex.mobilebanking.britero.shoptiles;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.tiles.TilesFragment;

import pl.britero.libs.R;

import unnamed.BasePresenter;
import unnamed.ShopTilesPresenter;

public class ShopTilesFragment extends TilesFragment<ShopTilesPresenter> {

    @Override
    public int getTilesId() {
        return R.id.spot_tiles;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.britero_base_tiles_fragment;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title is set only after the base class finishes onActivityCreated.
        setWindowTitle(R.string.DISCOUNTS_WINDOW_TITLE);
    }

    @Override
    protected BasePresenter createModel(Bundle bundle) {
        return new ShopTilesPresenter(bundle);
    }
}
