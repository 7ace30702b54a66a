package app.favourites;

/**
 * Consumer with one parameter.
 */
public interface ValueConsumer<T> {
	/**
	 * Takes one value; implementations here forward it or repackage it.
	 */
	void accept(T param);
}
