/*
 * Lifecycle listener that removes its result source from a collector on each stop and adds it back
 * on the start that follows.
 */
package app.validation3;

import eu.pelravex.android.lifecycle.SafeCycleNotifier;
import eu.pelravex.vas.matchers.Checkable2;

/**
 * Kontrolowana rejestracja akcji walidacji
 *
 */

class LifecycleBinding<R extends Checkable2> implements SafeCycleNotifier.SafeCycleListener {

	/**
	 * Stays false until the first stop, so a start before any stop adds nothing; registerLifecycle
	 * adds the source itself beforehand.
	 */
	private boolean started;

	private final Collector<R> target;

	private final ResultSupplier<? extends R> source;

	/**
	 * @param actions lista rejestrowanych akcji
	 * @param view nadzorowany widok
	 */
	public LifecycleBinding(Collector<R> actions, ResultSupplier<? extends R> view) {
		target = actions;
		source = view;
	}

	@Override
	public void onSafeCycleStarted() {
		if (started) {
			target.add(source);
		}
	}

	@Override
	public void onSafeCycleStopped() {
		started = true;
		target.remove(source);
	}
}
