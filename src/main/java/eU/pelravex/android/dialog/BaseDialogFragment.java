/*
 * A dialog fragment that reports its events to a listener found through ListenerLookup, and drops
 * them when no listener is found. A cancel sends a CANCELLED event carrying getCancelEventData().
 * confirmDialogSelection sends the given event before it dismisses the dialog.
 */
package eu.pelravex.android.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import listeners.ListenerLookup;

public class BaseDialogFragment extends androidx.fragment.app.DialogFragment {
	private static final DialogEventListener EMPTY_LISTENER = (event, fragment) -> {
	};

	public void confirmDialogSelection(DialogEvent event) {
		sendDialogEvent(event);
		dismiss();
	}

	protected DialogEventListener findDialogEventListener() {
		return ListenerLookup.find(this, DialogEventListener.class);
	}

	protected Bundle getCancelEventData() {
		return null;
	}

	protected DialogEventListener getDialogEventListener() {
		DialogEventListener listener = findDialogEventListener();
		// Falling back to EMPTY_LISTENER means callers never need a null check; events then go
		// nowhere.
		return listener == null ? EMPTY_LISTENER : listener;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		sendCancelEvent();
	}

	protected void sendCancelEvent() {
		sendDialogEvent(new DialogEvent(EventType.CANCELLED, getCancelEventData()));
	}

	public void sendDialogEvent(DialogEvent event) {
		getDialogEventListener().onDialogEvent(event, this);
	}
}
