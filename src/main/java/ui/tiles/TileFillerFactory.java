/*
 * Creates the TileFiller for a TilesView and answers item-to-view lookups through the most recent
 * one. createViewAction builds a new filler on each call and sets the click listener before
 * returning it, so the tiles it places get click handlers whenever that listener is non-null.
 * toView returns null until createViewAction is first called.
 */
package ui.tiles;

import app.view2.ViewMapper;

import ui.adapter3.PositionedItem;

import android.view.View;

import com.dorrebex.android.toolkit.view.OnDataViewClickListener;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.form.tile.TilesView;

import view.creator.ViewCreatorSource;

import java.util.Collection;

public class TileFillerFactory<Item>
        implements
        ViewMapper<Item>,
        ViewActionCreator<Collection<? extends Item>, TilesView>
{
    private TileFiller<Item> tileFiller;
    private OnDataViewClickListener<? super View, ? super PositionedItem<Item>> clickListener;
    private ViewCreatorSource<? super Item, ? super Item> fillerSelector;

    public TileFillerFactory(OnDataViewClickListener<? super View, ? super PositionedItem<Item>> clickListener,
                             ViewCreatorSource<? super Item, ? super Item> fillerSelector)
    {
        this.clickListener = clickListener;
        this.fillerSelector = fillerSelector;
    }

    @Override
    public View toView(Item item)
    {
        if (tileFiller == null)
            return null;

        return tileFiller.toView(item);
    }

    @Override
    public TileFiller<Item> createViewAction(TilesView view)
    {
        // Each call replaces the earlier filler, so views made by an older filler can no longer be
        // found through toView.
        tileFiller = new TileFiller<Item>(view, fillerSelector);
        tileFiller.setClickListener(clickListener);
        return tileFiller;
    }
}
