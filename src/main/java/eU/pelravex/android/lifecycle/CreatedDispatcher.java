/*
 * Fans one created event out to a list of listeners, and can itself be registered as a listener so
 * dispatchers can be chained. While the loop runs, register and unregister calls are queued
 * instead of changing the list being iterated. After the loop, the queue is replayed in order, and
 * each listener added this way gets onCreated at once so it does not miss the event in progress.
 */
package eu.pelravex.android.lifecycle;

import common.LabelValue;

import java.util.ArrayList;
import java.util.List;

public class CreatedDispatcher implements CreatedNotifier, CreatedNotifier.CreatedListener {
	/**
	 * A true value means add; false or null means remove.
	 */
	private List<LabelValue<CreatedListener, Boolean>> pending = new ArrayList<>();
	private List<CreatedListener> listeners = new ArrayList<>();
	private boolean dispatching = false;

	@Override
	public void register(CreatedListener listener) {
		if (dispatching) {
			pending.add(LabelValue.of(listener, true));
		} else {
			listeners.add(listener);
		}
	}

	public void unregister(CreatedListener listener) {
		if (dispatching) {
			pending.add(LabelValue.of(listener, false));
		} else {
			listeners.remove(listener);
		}
	}

	@Override
	public void onCreated() {
		dispatching = true;
		for (CreatedListener listener : listeners) {
			listener.onCreated();
		}
		dispatching = false;
		List<LabelValue<CreatedListener, Boolean>> taskCopy = new ArrayList<>(pending);
		pending.clear();
		for (LabelValue<CreatedListener, Boolean> labelValue : taskCopy) {
			// Example: a listener that registers X during dispatch leaves (X, true) here, so X
			// joins the list and gets its own onCreated call.
			if (labelValue.value != null && labelValue.value) {
				if (labelValue.label != null) {
					register(labelValue.label);
					labelValue.label.onCreated();
				}
			} else if (labelValue.label != null) {
				unregister(labelValue.label);
			}
		}
	}
}
