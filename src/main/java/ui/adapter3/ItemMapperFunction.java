/*
 * Adapts an ItemMapper to GroupedListBuilder's item provider, delegating each getItem value to the
 * mapper.
 */
package ui.adapter3;

import app.scroll.GroupedListBuilder;
import app.toolkit.items.ViewItem;

public class ItemMapperFunction<T> implements GroupedListBuilder.ItemProvider<ViewItem<T>, T> {

	private ItemMapper<T> mapper;

	public ItemMapperFunction(ItemMapper<T> mapper) {
		this.mapper = mapper;
	}

	@Override
	public ViewItem<T> getItem(T data) {
		return mapper.map(data);
	}
}
