package adapter2;

import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

/**
 * A spinner and list adapter that allows selecting an item by its position.
 */
public interface PositionSelectableAdapter<T> extends SpinnerAdapter, ListAdapter {

    /**
     * Narrows the adapter's getItem return type to the item type.
     */
    @Override
    T getItem(int position);

    /**
     * Selects an item with a given position.
     */
    void setSelectedPosition(int position);
}
