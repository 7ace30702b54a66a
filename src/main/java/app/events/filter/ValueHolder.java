/*
 * Stores the last event value it received and returns it from getValue, which gives null until the
 * first event.
 */
package app.events.filter;

import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.logic.event.EventListener;

public class ValueHolder<E> implements EventListener<E>, ValueGetter<E> {

	private E value;

	@Override
	public E getValue() {
		return value;
	}

	@Override
	public void onEvent(final E object) {
		this.value = object;
	}
	
}
