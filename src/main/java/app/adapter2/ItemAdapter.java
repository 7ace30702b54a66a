/*
 * RecyclerView adapter over a list of ListItem objects, where each item creates and binds its own
 * view holder. Every add, insert or replace records the first item seen for each view type, and
 * onCreateViewHolder asks that item to create holders for the type. Before each bind the item is
 * given its current position and the list size. release ends the adapter's use by releasing every
 * item and dropping both collections.
 */
package app.adapter2;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ui.adapter2.ClickDelayViewHolder;

public class ItemAdapter extends RecyclerView.Adapter<ClickDelayViewHolder> {
    protected List<ListItem> items = new ArrayList<>();
    /**
     * First item seen for each view type, used only to create that type's holders; entries are not
     * removed when items are.
     */
    private SparseArray<ListItem> itemsByType = new SparseArray<>();

    public <T extends ListItem> void refreshItem(T item) {
        // The lookup uses ListItem equality; an item that isn't in the list is ignored.
        int index = items.indexOf(item);
        if (index != -1) {
            notifyItemChanged(index);
        }
    }

    public <T extends ListItem> void addAll(List<T> items) {
        for (T item : items) {
            addItem(item);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 once release has set the list to null.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    public List<ListItem> getItems() {
        return items;
    }

    public <T extends ListItem> void addItem(T item) {
        items.add(item);
        if (itemsByType.get(item.getViewType()) == null) {
            itemsByType.put(item.getViewType(), item);
        }
        notifyItemInserted(items.size());
    }

    public <T extends ListItem> void insertItem(T item, int position, boolean autoNotify) {
        items.add(position, item);
        if (itemsByType.get(item.getViewType()) == null) {
            itemsByType.put(item.getViewType(), item);
        }
        if (autoNotify) {
            // With autoNotify false, the caller has to notify the adapter of the insertion itself.
            notifyItemInserted(position);
        }
    }

    public <T extends ListItem> void insertItems(List<T> items, int position) {
        for (T item : items) {
            insertItem(item, position, true);
            // The position moves up after each insert, so the items keep their given order
            // starting at the first position.
            position++;
        }
    }

    public <T extends ListItem> void appendItems(List<T> items) {
        for (T item : items) {
            this.items.add(item);
            if (itemsByType.get(item.getViewType()) == null) {
                itemsByType.put(item.getViewType(), item);
            }
        }
        notifyItemInserted(this.items.size());
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public ListItem getItem(int position) {
        return items.get(position);
    }

    public <T extends ListItem> int indexOfItem(T item) {
        return items.indexOf(item);
    }

    @Override
    public void onBindViewHolder(ClickDelayViewHolder holder, int position) {
        // Position and count are set on every bind, so the item reads values that are current for
        // this bind.
        items.get(position).setPosition2(position).setItemCount(items.size()).bindViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(ClickDelayViewHolder h, int pos, List<Object> payloads) {
        // With no payloads the row gets a full bind; otherwise the item gets a partial update
        // through bindPayloads.
        if (payloads.isEmpty()) {
            onBindViewHolder(h, pos);
        } else {
            items.get(pos).setPosition2(pos).setItemCount(items.size()).bindPayloads(h, payloads);
        }
    }

    @Override
    public ClickDelayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is created by the first item registered for this type, not by the item at the
        // bound position.
        return itemsByType.get(viewType).createViewHolder(parent);
    }

    public void release() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).release();
        }
        items = null;
        itemsByType = null;
    }

    public <T extends ListItem> void removeAndRelease(T item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            // The item is released before it is removed, unlike removeItem, which only removes it.
            items.get(index).release();
            this.items.remove(index);
            notifyItemRemoved(index);
        }
    }

    public <T extends ListItem> void removeItem(T item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    public <T extends ListItem> void removeItems(List<T> items) {
        for (T item : items) {
            removeItem(item);
        }
    }

    public <T extends ListItem> void replaceItem(T item, int index) {
        items.set(index, item);
        if (itemsByType.get(item.getViewType()) == null) {
            itemsByType.put(item.getViewType(), item);
        }
        notifyItemChanged(index);
    }
}
