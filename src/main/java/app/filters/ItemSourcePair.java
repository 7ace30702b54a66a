/*
 * ItemSource that returns the two mappers given to its constructor unchanged, so ItemBinder.update
 * with a new pair replaces both at once.
 */
package app.filters;

import eu.pelravex.vas.availability.Capacitated;
import ui.adapter3.ItemMapper;

/**
 *
 * Komponent produktowy
 *
 */
public class ItemSourcePair<I> implements ItemSource<I> {

    private ItemMapper<I> itemMapper;
    private ItemMapper<Capacitated> filterMapper;

    public ItemSourcePair(ItemMapper<I> itemMapper, ItemMapper<Capacitated> filterMapper) {
        this.itemMapper = itemMapper;
        this.filterMapper = filterMapper;
    }

    @Override
    public ItemMapper<Capacitated> getFilterProvider() {
        return filterMapper;
    }

    @Override
    public ItemMapper<I> getItemProvider() {
        return itemMapper;
    }


}
