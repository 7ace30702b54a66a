/*
 * Turns a LifecycleEvent into a call of the matching hook; every hook is empty until a subclass
 * overrides it.
 */
package eu.pelravex.android.lifecycle;

import com.dorrebex.android.logic.event.EventListener;

/**
 * Pojedynczy obserwator i luzny delegat cyklu zycia
 */
public class LifecycleObserver implements EventListener<LifecycleEvent> {
	@Override
	public void onEvent(LifecycleEvent event) {
		// The event picks the hook, e.g. RESUME calls onResume on this observer.
		event.callMethod(this);
	}

	public void onActivityCreated() {
	}

	protected void onStart() {
	}

	protected void onResume() {
	}

	protected void onPause() {
	}

	protected void onSaveInstanceState() {
	}

	protected void onStop() {
	}

	protected void onDestroy() {
	}
}
