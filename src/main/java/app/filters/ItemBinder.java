/*
 * Builds one flat list of ViewItems: capacity entries come first, mapped one by one with null
 * results dropped, followed by the items mapped as a batch through ItemListMapper. update swaps
 * both mappers from a new ItemSource while keeping the same ItemListMapper instance.
 */
package app.filters;

import app.toolkit.items.ViewItem;
import eu.pelravex.vas.availability.Capacitated;
import ui.adapter3.ItemListMapper;
import ui.adapter3.ItemMapper;

import java.util.List;

public class ItemBinder<I> {

	private final ItemListMapper<I> mapper;
	private ItemMapper<? super Capacitated> itemMapper;

	public ItemBinder(ItemSource<I> source) {
		this.mapper = new ItemListMapper<>(source.getItemProvider());
		this.itemMapper = source.getFilterProvider();
	}

	private void appendItems(List<ViewItem<?>> target, List<? extends Capacitated> caps) {
		// A null capacity list adds nothing, so only the items are appended.
		if (caps != null) {
			for (Capacitated cap : caps) {
				ViewItem<? super Capacitated> next = itemMapper.map(cap);
				if (next != null) {
					target.add(next);
				}
			}
		}
	}

	public void update(ItemSource<I> source) {
		this.itemMapper = source.getFilterProvider();
		mapper.setMapper(source.getItemProvider());
	}

	public void fill(List<ViewItem<?>> target, List<? extends Capacitated> capacitated, List<? extends I> items) {
		appendItems(target, capacitated);
		target.addAll(mapper.mapAll(items));
	}

}
