/*
 * Backs a list view with a list of view items. Each item creates its own view and an action stored
 * as the view's tag. A convert view is reused only when its tag matches the item, and the item
 * then fills that action. Lookups by position outside the list give null through getItemAt.
 */
package adapter2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.collections3.Lists;
import app.toolkit.items.ViewItem;

import com.dorrebex.android.base.interfaces.PositionItemProvider;
import com.dorrebex.android.toolkit.adapters.ConvertViewChecker;
import com.dorrebex.android.toolkit.collections.PositionProvider;
import com.dorrebex.android.toolkit.model.CountProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A list adapter showing a list of {@link ViewItem}s.
 */
public class ItemListAdapter<T>
        extends BaseAdapter
        implements PositionItemProvider<ViewItem<? extends T>>, CountProvider, PositionProvider<ViewItem<? extends T>>, Iterable<ViewItem<? extends T>> {

    /**
     * Lets the convert view checker build views and tags from view items and decide whether an old
     * view fits a new item.
     */
    private static class ItemViewAdapterItem implements ConvertViewChecker.AdapterItem<ViewItem> {

        @Override
        public View createView(ViewItem value, ViewGroup parent) {
            return value.createView(parent);
        }

        @Override
        public Object createTag(ViewItem value, View view) {
            return value.createAction(view);
        }

        @Override
        public boolean isIdentical(Object tag, ViewItem value) {
            // A tag of another type, or null, means the view was not built by a view item and is
            // not reused.
            final boolean typesMatch = tag instanceof ViewItem.ItemAction;
            return typesMatch && value.matches((ViewItem.ItemAction) tag);
        }
    }

    private final ConvertViewChecker convertViewChecker = new ConvertViewChecker();
    private final ConvertViewChecker.AdapterItem<ViewItem> itemAdapter = new ItemViewAdapterItem();

    /**
     * Kept by reference, so clear() also empties a list that was passed to setItems.
     */
    private List<ViewItem<? extends T>> items = new ArrayList<>();

    public ItemListAdapter() {
    }

    @Override
    public int getItemPosition(ViewItem<? extends T> object) {
        // Uses equals and gives -1 when the item is absent.
        return items.indexOf(object);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewItem<? extends T> getItemAtPosition(int position) {
        return getItemAt(position);
    }

    public void setItems(List<ViewItem<? extends T>> items) {
        // Does not notify observers; replaceItems is the variant that also refreshes the view.
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list, which setItems accepts, counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        ViewItem<? extends T> item = getItemAt(position);
        return item != null ? item.getValue() : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        ViewItem<? extends T> item = getItemAt(position);
        // The item's layout id serves as the view type, so views are recycled only among items
        // sharing a layout; a null item gives 0.
        return item != null ? item.getLayoutId() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    private View createItemView(int position, View convertView, ViewGroup parent) {
        final ViewItem<? extends T> item = getItemAt(position);
        final View view = convertViewChecker.getView(item, convertView, itemAdapter, parent);
        // The tag was set by createTag, so it holds an item action that matches this item, whether
        // the view is new or reused.
        item.fill((ViewItem.ItemAction) view.getTag());
        return view;
    }

    public ViewItem<? extends T> getItemAt(int position) {
        // can return null
        return Lists.isValidIndex(position, items) ? items.get(position) : null;
    }

    public void replaceItems(List<ViewItem<? extends T>> items) {
        setItems(items);
        notifyDataSetChanged();
    }

    @Override
    public boolean isEnabled(int position) {
        return items.get(position).isEnabled();
    }

    @Override
    public Iterator<ViewItem<? extends T>> iterator() {
        return items.iterator();
    }

    public int getItemCount() {
        return getCount();
    }
}
