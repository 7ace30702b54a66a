/*
 * Tile grid that places each added view as a 1x1 tile in the next free cell, filling rows or
 * columns according to the chosen TileStrategy. Row length, column length and strategy are read
 * from XML attributes and then set the grid bounds. An adapter may be attached: a
 * FlowTilesDataObserver built with this view is registered on it, and refresh asks the adapter to
 * notify its observers.
 */
package eu.pelravex.form.tile;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;

import eu.pelravex.form.R;

import unnamed.FlowTilesDataObserver;

public class FlowTilesView extends TilesView {

    private BaseAdapter adapter;

    private DataSetObserver dataObserver = new FlowTilesDataObserver(this);

    private TileStrategy strategy = TileStrategy.HORIZONTAL;

    private int rowLength = 2;
    private int columnLength = -1;

    public static BaseAdapter getAdapter(FlowTilesView view) {
        return view.adapter;
    }

    public FlowTilesView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.FlowTilesView, 0, 0);
        rowLength = styledAttrs.getInteger(R.styleable.FlowTilesView_rowLength, rowLength);
        columnLength = styledAttrs.getInteger(R.styleable.FlowTilesView_columnLength, columnLength);
        // The attribute is an index into TileStrategy's declared order, so only 0 (HORIZONTAL) and
        // 1 (VERTICAL) are valid; any other value throws ArrayIndexOutOfBoundsException in
        // strategyFromIndex.
        strategy = strategyFromIndex(styledAttrs.getInt(R.styleable.FlowTilesView_tileStrategy, strategy.ordinal()));
        styledAttrs.recycle();

        setRatio(100);
        setXBound(rowLength);
        setYBound(columnLength);
    }

    private TileStrategy strategyFromIndex(int index) {
        return TileStrategy.values()[index];
    }

    public void addTile(View view) {
        switch (strategy) {
            case HORIZONTAL:
                addHorizontal(view);
                break;
            case VERTICAL:
                addVertical(view);
                break;
            default:
                // do nothing
        }
    }

    protected void addHorizontal(View view) {
        int count = getChildCount();
        // The next cell comes from the child count: with rowLength 2 and five children, the new
        // tile goes to column 1, row 2.
        addTileAt(view, 1, 1, (count % rowLength), (count / rowLength));
    }

    protected void addVertical(View view) {
        int count = getChildCount();
        // Fills down a column first: with columnLength 3 and four children, the new tile goes to
        // column 1, row 1.
        addTileAt(view, 1, 1, (count / columnLength), (count % columnLength));
    }

    public void addTileAt(View view, int width, int height, int column, int row) {
        LayoutParams params = new LayoutParams(width, height, column, row);
        view.setLayoutParams(params);
        addView(view);
    }

    public void setAdapter(BaseAdapter adapter) {
        if (this.adapter != null && null != dataObserver) {
            // Detaching from the old adapter keeps it from still calling back into this view.
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(dataObserver);
    }

    public void setRowLength(int rowLength) {
        this.rowLength = rowLength;
        refresh();
    }

    public int getRowLength() {
        return rowLength;
    }

    public void setColumnLength(int columnLength) {
        this.columnLength = columnLength;
        refresh();
    }

    public int getColumnLength() {
        return columnLength;
    }

    public void refresh() {
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

}
