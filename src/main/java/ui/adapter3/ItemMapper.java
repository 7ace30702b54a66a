/*
 * Turns one data value into a view item; NullItemMapper returns null here.
 */
package ui.adapter3;

import app.toolkit.items.ViewItem;

public interface ItemMapper<Data> {

	ViewItem<Data> map(Data data);
}
