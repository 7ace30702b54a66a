/*
 * Holds one value so it can be passed where a Supplier is expected. Equality and hash depend only
 * on that value, so a Wrapper holding null equals only another Wrapper of the same class that also
 * holds null.
 */
package telmerex;

public class Wrapper<T> implements Supplier<T> {

	private T value;

	public Wrapper(T value) {
		this.value = value;
	}

	@Override
	public T get() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		Wrapper<?> wrapper = (Wrapper<?>) o;

		if (value != null ? !value.equals(wrapper.value) : wrapper.value != null) return false;

		return true;
	}

	@Override
	public int hashCode() {
		return value != null ? value.hashCode() : 0;
	}
}
