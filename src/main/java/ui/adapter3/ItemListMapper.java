/*
 * Maps a collection of items to view items with a replaceable ItemMapper; setMapper affects only
 * later calls.
 */
package ui.adapter3;

import app.toolkit.items.ViewItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ItemListMapper<I> {

	private ItemMapper<I> mapper;

	public ItemListMapper(ItemMapper<I> mapper) {
		this.mapper = mapper;
	}

	public List<ViewItem<? extends I>> mapAll(Collection<? extends I> items) {
		// Presized to the input count, which is an upper bound since dropped items shrink the
		// result.
		List<ViewItem<? extends I>> result = new ArrayList<ViewItem<? extends I>>(items.size());
		mapInto(result, items);
		return result;
	}
	
	public void setMapper(ItemMapper<I> mapper) {
		this.mapper = mapper;
	}

	/**
	 * A null iterable adds nothing, and items the mapper turns into null are skipped; results are
	 * appended to the given list.
	 */
	public void mapInto(List<ViewItem<? extends I>> result, Iterable<? extends I> iterable) {
		if (iterable != null) {
			for (I item : iterable) {
				ViewItem<I> converted = mapper.map(item);
				if (converted != null) {
					result.add(converted);
				}
			}
		}
	}

}
