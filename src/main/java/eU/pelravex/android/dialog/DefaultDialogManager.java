package eu.pelravex.android.dialog;

import logging.DebugLogger;
import logging.Loggers;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Implementation of DialogManager which shows dialogs through the given FragmentManager and dispatches
 * dialog events on the given executor.
 *
 */
public class DefaultDialogManager implements DialogManager {

	/*
	 * Empty listener implementation for quick return when there's no real listener
	 */
	private static final DialogEventListener EMPTY_LISTENER = new EmptyDialogEventListener();
	/*
	* Holder for event listeners associated with tags of particular dialogs.
	* Those listeners will be called when an event happens (typically a button click on a dialog)
	*/
	private Map<String, DialogEventListener> listeners = new HashMap<>(2);
	/*
	 * Holder for cached actions temporarily stored in case given dialog has no registered listener
	 */
	private Map<String, CachedDialogAction> cachedActions = new HashMap<>(2);
	private FragmentManager fragmentManager;
	private Executor mainThreadExecutor;
	private DebugLogger logger;

	public DefaultDialogManager(FragmentManager fragmentManager, Executor mainThreadExecutor) {
		this.logger = Loggers.getLogger("DialogsManager");
		this.fragmentManager = fragmentManager;
		this.mainThreadExecutor = mainThreadExecutor;
	}

	/**
	 * Every listener call is posted to the executor rather than run inline.
	 */
	private void callListener(final DialogEvent event, final DialogFragment dialog, final DialogEventListener listener) {
		mainThreadExecutor.execute(() -> listener.onDialogEvent(event, dialog));
	}

	private static DialogEventListener getEmptyWhenNull(DialogEventListener listener) {
		return listener == null ? EMPTY_LISTENER : listener;
	}

	private static boolean isAdded(DialogFragment dialogFragment) {
		return dialogFragment != null && dialogFragment.isAdded();
	}

	private static boolean isShown(DialogFragment dialogFragment) {
		return dialogFragment != null && dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing();
	}

	/**
	 * A null listener is stored as the empty listener, so the tag counts as registered and its
	 * events are dropped instead of cached.
	 */
	private void putListener(String taskId, DialogEventListener listener) {
		listeners.put(taskId, getEmptyWhenNull(listener));
	}

	public void cancelDialog(String tag) {
		DialogFragment fragment = getDialogFragment(tag);
		// A showing dialog is dismissed normally; one that is only added is dismissed allowing
		// state loss. A tag with no fragment is ignored.
		if (isShown(fragment)) {
			fragment.dismiss();
		} else if (isAdded(fragment)) {
			fragment.dismissAllowingStateLoss();
		}
	}

	public DialogFragment getDialogFragment(String tag) {
		return (DialogFragment) fragmentManager.findFragmentByTag(tag);
	}

	/**
	 * Returns registered listener for dialog of given tag. Can be null if no listener has been registered
	 *
	 * @param tag dialog tag
	 * @return listener or null (no listener registered yet)
	 */
	protected DialogEventListener getListener(String tag) {
		return listeners.get(tag);
	}

	protected void invokeShowOnDialogFragment(final String tag, final DialogFragment dialogFragment, DialogEventListener listener) {
		// A null listener leaves any earlier registration for this tag in place.
		if (listener != null) {
			putListener(tag, listener);
		}

		log(() -> String.format("showDialog: %s %s", tag, dialogFragment));
		dialogFragment.show(fragmentManager, tag);
	}

	@Override
	public boolean isDialogAdded(String tag) {
		return isAdded(getDialogFragment(tag));
	}

	@Override
	public boolean isDialogShown(String tag) {
		return isShown(getDialogFragment(tag));
	}

	protected void log(Function0<String> message) {
		if (logger.isEnabled()) {
			logger.log(message.invoke());
		}
	}

	@Override
	public void onDialogEvent(final DialogEvent event, final DialogFragment fragment) {
		log(() -> String.format("onDialogEvent: %s %s", event, fragment));
		String tag = fragment.getTag();
		DialogEventListener listener = getListener(tag);
		// With no listener yet, the event is held per tag until registerListener runs; a later
		// event for the same tag replaces the held one.
		if (listener == null) {
			cachedActions.put(tag, new CachedDialogAction(fragment, event));
		} else {
			callListener(event, fragment, listener);
		}
	}

	protected void onDialogNotShown(String tag, DialogFragment dialogFragment) {
		// hook for subclasses
	}

	@Override
	public void registerListener(String taskId, DialogEventListener listener) {
		putListener(taskId, listener);
		DialogEventListener l = getEmptyWhenNull(listener);
		// A held event is delivered once, to the new listener or to the empty one when it is null,
		// then discarded.
		CachedDialogAction cachedAction = cachedActions.get(taskId);
		if (cachedAction != null) {
			cachedAction.dispatchTo(l);
			cachedActions.remove(taskId);
		}
	}

	@Override
	public void showDialog(final String tag, final DialogFragment dialog, final DialogEventListener listener) {
		// Showing runs on the executor. An IllegalStateException from show, such as after state is
		// saved, is logged and passed to onDialogNotShown instead of thrown.
		mainThreadExecutor.execute(() -> {
			try {
				invokeShowOnDialogFragment(tag, dialog, listener);
			} catch (IllegalStateException e) {
				log(() -> "Error showing dialog: " + e.getMessage());
				onDialogNotShown(tag, dialog);
			}
		});
	}

	private static class EmptyDialogEventListener implements DialogEventListener {
		@Override
		public void onDialogEvent(DialogEvent event, DialogFragment dialog) {
			// nothing to do
		}
	}

	/**
	 * Keeps the fragment and the event that arrived before any listener was registered for its
	 * tag.
	 */
	private final class CachedDialogAction {
		private DialogFragment fragment;
		private DialogEvent event;

		private CachedDialogAction(DialogFragment fragment, DialogEvent event) {
			this.fragment = fragment;
			this.event = event;
		}

		void dispatchTo(DialogEventListener listener) {
			callListener(event, fragment, listener);
		}
	}
}
