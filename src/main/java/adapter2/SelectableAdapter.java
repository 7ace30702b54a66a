/*
 * Checkable adapter that tracks one selected item and its position. A row is shown checked when
 * its position equals the selected position. Positions of items are found through a
 * NestedPositionProvider over this adapter that uses itemMatcher, and the provider is rebuilt
 * whenever the matcher changes.
 */
package adapter2;

import android.content.Context;

import app.collect.IdentityConverter;
import app.collections3.NestedPositionProvider;
import app.comparators.Equalities;
import app.view2.ViewBinder;

import com.dorrebex.android.base.interfaces.EqualityChecker;

public class SelectableAdapter<T> extends CheckableResourceAdapter<T> implements PositionSelectableAdapter, ItemSource<T> {

    /**
     * -1 means nothing is selected.
     */
    private int selectedPosition;
    private T selectedItem;
    private EqualityChecker<? super T> itemMatcher;
    private NestedPositionProvider<T, T> itemIndex;

    protected SelectableAdapter(Context ctx, int item, int dropDownItem, ViewBinder<T> viewBinder) {
        super(ctx, item, dropDownItem, viewBinder);
        itemMatcher = Equalities.defaultEquality();
        selectedPosition = -1;
        // Must run after itemMatcher is set, because createIndex hands the current matcher to the
        // new index.
        itemIndex = createIndex();
    }

    private NestedPositionProvider<T, T> createIndex() {
        return new NestedPositionProvider<T, T>(this, IdentityConverter.<T>getInstance(), itemMatcher);
    }

    @Override
    public void setItem(T item) {
        selectedItem = item;
        // The position is looked up through itemIndex, and notifyDataSetChanged then redraws the
        // rows so isChecked sees the new position.
        selectedPosition = getPosition(selectedItem);
        notifyDataSetChanged();
    }

    @Override
    public T getSelectedValue() {
        return selectedItem;
    }

    @Override
    public int getPosition(T value) {
        return itemIndex.getItemPosition(value);
    }

    @Override
    protected boolean isChecked(int position, T element) {
        return selectedPosition == position;
    }

    @Override
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // selectedItem changes only for a position inside the list. With 3 items, position 2 picks
        // item 2, while position 3 or -1 updates only the position and keeps the earlier item; no
        // redraw is requested here.
        if ((selectedPosition != -1) && (getCount() > selectedPosition)) {
            selectedItem = getItem(this.selectedPosition);
        }
    }

    public void setItemMatcher(EqualityChecker<? super T> itemMatcher) {
        this.itemMatcher = itemMatcher;
        // The index is rebuilt because the old one holds the previous matcher.
        itemIndex = createIndex();
    }


}
