package telmerex;

import app.collect.Converter;

public class UnwrapMapper<T> implements Converter<Supplier<? extends T>, T> {

	private static final UnwrapMapper instance = new UnwrapMapper();

	/**
	 * One instance serves every T; convert uses no state, so the unchecked cast holds.
	 */
	public static <T> UnwrapMapper<T> getInstance() {
		//noinspection unchecked
		return (UnwrapMapper<T>) instance;
	}

	@Override
	public T convert(Supplier<? extends T> firstItem) {
		return firstItem.get();
	}
}
