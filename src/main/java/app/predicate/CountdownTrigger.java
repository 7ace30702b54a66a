/*
 * Counter whose countDown runs the action once remaining drops to zero or below, optionally
 * refilling to the initial count first; remaining is saved and restored as an Integer.
 */
package app.predicate;

import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.android.lifecycle.StateSaver;

public class CountdownTrigger implements StateSaver<Integer>, Finishable {

	private final int initialCount;
	private int remaining;
	private final VoidAction action;
	private final boolean autoReset;

	@Override
	public boolean isDone() {
		return remaining <= 0;
	}

	@Override
	public synchronized void onRestoreInstanceState(Integer state) {
		remaining = state;
	}

	public CountdownTrigger(int count, VoidAction action, boolean autoReset) {
		initialCount = count;
		remaining = count;
		this.action = action;
		this.autoReset = autoReset;
	}

	@Override
	public void tick() {
		countDown();
	}

	public synchronized void countDown() {
		--remaining;
		if (isDone()) {
			if (autoReset) {
				// The refill happens before the action runs; without autoReset remaining keeps
				// falling below zero, and every later countDown runs the action again.
				remaining = initialCount;
			}
			action.execute();
		}
	}

	@Override
	public synchronized Integer onSaveInstanceState() {
		return remaining;
	}

}
