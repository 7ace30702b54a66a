/*
 * Base fragment that inflates a tiles layout, keeps its DynamicTilesView and sets that view's
 * ratio to 1:1. Its addTile overloads turn a Tile into a view with the stored inflater and pass it
 * to the grid, either placed automatically or at a given cell. onCreateView must run before any
 * addTile or removeAllTiles call, since both use the inflater and view it stores.
 */
package eu.pelravex.base.mobilebanking.ui.base.tiles;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.base.mobilebanking.ui.base.bankingactivity.eBankingFragment;
import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.mobilebanking.R;

import unnamed.Tile;
import unnamed.TilesBasePresenter;

public abstract class TilesFragment<T extends TilesBasePresenter> extends eBankingFragment<T> {

    protected LayoutInflater inflater;

    private DynamicTilesView tilesView;


    /**
     * An overriding layout must contain a DynamicTilesView with id tiles_view, because setRatio is
     * called on it right away.
     */
    public int getLayoutResId() {
        return R.layout.base_tiles_fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected void onBuild(eBuildMode buildMode) throws Exception {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so that addTile calls made after onCreateView returns can still inflate tile views.
        this.inflater = inflater;
        rootView = (ViewGroup) inflater.inflate(getLayoutResId(), null);

        tilesView = (DynamicTilesView) rootView.findViewById(R.id.tiles_view);
        // TilesView divides this by 100, so 100 makes each cell as tall as it is wide and turns
        // off the automatic ratio.
        tilesView.setRatio(100); // 1:1
        initView(savedInstanceState);

        return rootView;
    }

    public DynamicTilesView getTilesView() {
        return tilesView;
    }

    public void removeAllTiles() {
        tilesView.removeAllViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The created view is returned so callers can adjust it after it has been placed.
     */
    public View addTile(Tile tile) {
        View view = tile.createView(getContext(), inflater);
        tilesView.addTile(view);
        return view;
    }


    public View addTile(Tile tile, int w, int h) {
        View view = tile.createView(getContext(), inflater);
        tilesView.addTile(view, w, h);
        return view;
    }

    public View addTile(Tile tile, int w, int h, int column, int row) {
        View view = tile.createView(getContext(), inflater);
        tilesView.addTile(view, w, h, column, row);
        return view;
    }


}
