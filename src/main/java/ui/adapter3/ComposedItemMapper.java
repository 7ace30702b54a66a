/*
 * Maps an item by converting it with the converter and passing the result to the outer mapper, so
 * an existing mapper can serve another item type.
 */
package ui.adapter3;

import app.collect.Converter;
import app.toolkit.items.ViewItem;

public class ComposedItemMapper<I, Wrapped> implements ItemMapper<I> {

	private ItemMapper<? super Wrapped> outerMapper;
	private Converter<? super I, ? extends Wrapped> converter;

	public ComposedItemMapper(ItemMapper<? super Wrapped> outerMapper, Converter<? super I, ? extends Wrapped> converter) {
		this.outerMapper = outerMapper;
		this.converter = converter;
	}

	@Override
	public ViewItem map(I data) {
		return outerMapper.map(converter.convert(data));
	}

}
