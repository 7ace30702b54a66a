/*
 * Fills a TilesView with one child view per item and remembers which view belongs to which item,
 * so toView can look it up later. fillView clears the old children and the map, reads the
 * cells-per-row count from getSetXBound, and places the items in iteration order. For each item,
 * placeView gets a per-item filler from the ViewCreatorSource, builds and positions the view,
 * stores it, fills it, and attaches a click handler that reports a PositionedItem to the listener.
 */
package ui.tiles;

import app.view2.ViewMapper;

import ui.adapter3.PositionedItem;

import android.view.View;

import com.dorrebex.android.toolkit.view.BaseFiller;
import com.dorrebex.android.toolkit.view.OnDataViewClickListener;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import eu.pelravex.form.tile.TilesView;

import view.creator.ViewCreatorSource;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class TileFiller<MenuItem>
        extends BaseFiller<Collection<? extends MenuItem>, TilesView>
        implements
        ViewMapper<MenuItem>
{
    /**
     * Keys are compared by equals and hashCode, so equal items share one entry and toView returns
     * only the later view.
     */
    private Map<MenuItem, View> viewsByItem = new HashMap<MenuItem, View>();
    private ViewCreatorSource<? super MenuItem, ? super MenuItem> fillerSelector;
    private OnDataViewClickListener<? super View, ? super PositionedItem<MenuItem>> clickListener;

    public TileFiller(TilesView view, ViewCreatorSource<? super MenuItem, ? super MenuItem> fillerSelector)
    {
        super(view);

        this.fillerSelector = fillerSelector;
    }

    private void notifyClick(Object item, int position, View sender)
    {
        clickListener.onViewClicked(sender, new PositionedItem<MenuItem>((MenuItem) item, position));
    }

    private void placeView(MenuItem item, int index, TilesView view, int cellsByRow)
    {
        ViewCreatorAndFiller<? super MenuItem> filler = fillerSelector.create(item);

        View itemView = filler.createView(view.getContext());

        // With cellsByRow 3, index 4 gives row 1 and column 1, and index 5 gives row 2 and column
        // 1. A cellsByRow of 0 throws ArithmeticException.
        int row = index % cellsByRow;
        int column = index / cellsByRow;

        TilesView.LayoutParams layoutParams = new TilesView.LayoutParams(1, 1, row, column);

        itemView.setLayoutParams(layoutParams);

        view.addView(itemView);

        viewsByItem.put(item, itemView);

        filler.execute(item);

        attachClick(item, itemView, index);
    }

    private void attachClick(final MenuItem item, final View itemView, final int index)
    {
        // A handler is attached only if a listener was set before this item was placed; setting
        // one later leaves the existing views without handlers until the next fill.
        if (clickListener != null)
        {
            final TileFiller<MenuItem> itemFiller = this;

            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    com.dynatrace.android.callback.a_2.g(view);
                    // The try/finally makes the call after notifyClick run even when the listener
                    // throws.
                    try {
                        itemFiller.notifyClick(item, index, view);
                    } finally {
                        com.dynatrace.android.callback.a_2.h();
                    }
                }
            });
        }
    }

    @Override
    public View toView(MenuItem item)
    {
        return viewsByItem.get(item);
    }

    public void setClickListener(OnDataViewClickListener<? super View, ? super PositionedItem<MenuItem>> clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    protected void fillView(TilesView view, Collection<? extends MenuItem> items)
    {
        view.removeAllViews();

        viewsByItem.clear();

        int cellsByRow = view.getSetXBound();

        int index = 0;

        for (MenuItem item : items)
        {
            placeView(item, index, view, cellsByRow);

            index++;
        }
    }
}
