/*
 * Pairs an item with its adapter position, as ItemClickListener.createListener hands to consumers.
 */
package ui.adapter3;

public class PositionedItem<I> {

	private I item;
	private int position;

	public PositionedItem(I item, int position) {
		this.item = item;
		this.position = position;
	}

	public I getItem() {
		return item;
	}

	public int getPosition() {
		return position;
	}

}
