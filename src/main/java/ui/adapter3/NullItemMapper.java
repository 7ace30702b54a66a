/*
 * Maps every value to null, so ItemListMapper adds no items with it.
 */
package ui.adapter3;

import app.toolkit.items.ViewItem;

public class NullItemMapper<Data> implements ItemMapper<Data> {

	public static <Data> ItemMapper<Data> create() {
		return new NullItemMapper<Data>();
	}

	@Override
	public ViewItem<Data> map(Data data) {
		return null;
	}

}
