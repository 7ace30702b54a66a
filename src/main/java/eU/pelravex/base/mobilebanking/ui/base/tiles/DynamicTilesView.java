/*
 * Grid of tiles with a fixed column count, taken from the dynamic_tiles_row integer resource or
 * setTilesInRow. Each new tile goes to the next slot, found from the number of existing children.
 */
package eu.pelravex.base.mobilebanking.ui.base.tiles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.tiles.base.TilesView;
import eu.pelravex.mobilebanking.R;

public class DynamicTilesView extends TilesView {

    private int tilesInRow = 3;

    public DynamicTilesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tilesInRow = context.getResources().getInteger(R.integer.dynamic_tiles_row);
        setXBound(tilesInRow);
    }

    /**
     * Only later additions see the new count; tiles already added keep their grid position.
     */
    public void setTilesInRow(int number) {
        tilesInRow = number;
        setXBound(tilesInRow);
    }

    /**
     * Add tile to next position.
     */
    public void addTile(View v) {
        // Example with 3 per row: the fifth tile has index 4, so row 4/3 = 1 and column 4%3 = 1.
        int tileIndex = getChildCount();
        int row = tileIndex / tilesInRow;
        int column = tileIndex % tilesInRow;

        addTile(v, 1, 1, column, row);
    }

    /**
     * Add tile with prepared size
     */
    public void addTile(View v, int w, int h) {
        // The slot comes from the child count alone, as in the one-cell version, whatever w and h
        // are.
        int tileIndex = getChildCount();
        int row = tileIndex / tilesInRow;
        int column = tileIndex % tilesInRow;

        addTile(v, w, h, column, row);
    }

    public void addTile(View v, int w, int h, int column, int row) {
        // w and h are spans in cells, not pixels; TilesView turns them into pixels when measuring.
        final LayoutParams layoutParams = new LayoutParams(w, h, column, row);
        v.setLayoutParams(layoutParams);
        addView(v);
    }


}
