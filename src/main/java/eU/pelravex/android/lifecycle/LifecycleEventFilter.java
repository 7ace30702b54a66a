package eu.pelravex.android.lifecycle;

import com.dorrebex.android.logic.event.CollectionEventFilter;

/**
 * Skonfigurowany filtr eventów cyklu zycia
 */
public class LifecycleEventFilter extends CollectionEventFilter<LifecycleEvent> {
	/**
	 * Each filter accepts only the two events that open and close its phase.
	 */
	public static final LifecycleEventFilter ACTIVE = new LifecycleEventFilter(LifecycleEvent.START, LifecycleEvent.STOP);
	public static final LifecycleEventFilter FOREGROUND = new LifecycleEventFilter(LifecycleEvent.RESUME, LifecycleEvent.PAUSE);
	/**
	 * @param matches lista eventów z {@link LifecycleEvent} akceptowanych przez filtr
	 */
	public LifecycleEventFilter(LifecycleEvent... matches) {
		super(matches);
	}
}
