/*
 * A Provider that calls a Factory on the first get and returns the stored result after that.
 */
package eu.pelravex.vas.functional;

import javax.inject.Provider;

public class LazySupplier<T> implements Provider<T> {

	public static <T> LazySupplier<T> of(Factory<? extends T> source) {
		return new LazySupplier<T>(source);
	}

	private T value;
	private Factory<? extends T> source;

	public LazySupplier(Factory<? extends T> source) {
		this.source = source;
	}

	@Override
	public T get() {
		// The stored value is checked against null, so a factory that returns null is called again
		// on every get.
		if (value == null) {
			value = source.create();
		}
		return value;
	}
}
