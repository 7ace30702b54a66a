/*
 * Supplies the mapper for list items and the mapper for capacity entries that ItemBinder reads.
 */
package app.filters;

import eu.pelravex.vas.availability.Capacitated;
import ui.adapter3.ItemMapper;

/**
 *
 * Komponent źródłowy produktów
 *
 */
public interface ItemSource<I> {

    public ItemMapper<I> getItemProvider();

    public ItemMapper<Capacitated> getFilterProvider();
}
