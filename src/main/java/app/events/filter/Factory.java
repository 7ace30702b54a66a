package app.events.filter;

import com.dorrebex.android.logic.event.EventFilter;

/**
 * Accepts a class when it is one of the given classes or a subclass of one of them
 * (Predicates.classesMatch). A null class is rejected.
 */
class Factory implements EventFilter<Class<?>> {

	private final Class<?>[] classes;

	Factory(Class<?>... classes) {
		this.classes = classes;
	}

	@Override
	public boolean accepts(Class<?> value) {
		if (value == null) {
			return false;
		}
		for (Class<?> type : classes) {
			if (type.isAssignableFrom(value)) {
				return true;
			}
		}
		return false;
	}
}
