/*
 * Turns each incoming collection into view items with a list mapper and replaces the adapter's
 * contents with them, which also notifies the adapter's observers.
 */
package adapter2;

import com.dorrebex.android.base.interfaces.ValueAction;

import ui.adapter3.ItemListMapper;
import ui.adapter3.ItemMapper;

import java.util.Collection;

/**
 * An updater using an item converter to provide view items to bind to an adapter.
 */
public class ItemListUpdater<I> implements ValueAction<Collection<? extends I>> {

    private ItemListAdapter<I> adapter;
    private ItemListMapper<I> itemsConverter;

    public ItemListUpdater(ItemListAdapter<I> adapter, ItemListMapper<I> itemsConverter) {
        this.adapter = adapter;
        this.itemsConverter = itemsConverter;
    }

    public ItemListUpdater(ItemListAdapter<I> adapter, ItemMapper<I> mapper) {
        // Lets a single-item mapper be used by wrapping it in a list mapper.
        this(adapter, new ItemListMapper<>(mapper));
    }

    @Override
    public void execute(Collection<? extends I> value) {
        adapter.replaceItems(itemsConverter.mapAll(value));
    }
}
