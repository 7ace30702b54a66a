/*
 * Keeps two flags set by the window's callbacks and tells registered listeners when the safe cycle
 * starts and stops; created is set once and never cleared, while resumed follows each resume and
 * pause.
 */
package unnamed;

import eu.pelravex.android.lifecycle.SafeCycleNotifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the window's lifecycle. The safe cycle runs from resume to pause: only then may listeners
 * touch fragments (deliver results, show dialogs).
 */
public class LifecycleHelper implements SafeCycleNotifier {

	private final List<SafeCycleListener> listeners = new ArrayList<SafeCycleListener>();
	private boolean created;
	private boolean resumed;

	public void onWindowCreated() {
		created = true;
	}

	public void onWindowResumed() {
		resumed = true;
		// Iterates a copy, so a listener may register or unregister listeners during its callback.
		for (SafeCycleListener listener : new ArrayList<SafeCycleListener>(listeners)) {
			listener.onSafeCycleStarted();
		}
	}

	public void onWindowPaused() {
		resumed = false;
		for (SafeCycleListener listener : new ArrayList<SafeCycleListener>(listeners)) {
			listener.onSafeCycleStopped();
		}
	}

	public boolean isCreated() {
		return created;
	}

	public boolean isResumed() {
		return resumed;
	}

	@Override
	public void registerListener(SafeCycleListener listener) {
		// A listener registered twice is still told only once per change.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	@Override
	public void unregisterListener(SafeCycleListener listener) {
		listeners.remove(listener);
	}
}
