/*
 * Pairs an int with an HourRange; getAmount returns the range, while getIndex returns the int.
 */
package ui.calendar;

import eu.pelravex.vas.schedule.HourRange;

public class IndexedAmount {
	private int amount;
	private HourRange index;

	public IndexedAmount(int amount, HourRange index) {
		this.amount = amount;
		this.index = index;
	}

	public HourRange getAmount() {
		return index;
	}

	public int getIndex() {
		return amount;
	}
}
