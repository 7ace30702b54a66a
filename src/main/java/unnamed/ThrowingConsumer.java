package unnamed;

/**
 * Takes a value and may fail.
 */
public interface ThrowingConsumer<T> {

	void accept(T value) throws Exception;
}
