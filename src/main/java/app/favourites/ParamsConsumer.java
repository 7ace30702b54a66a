package app.favourites;

/**
 * Consumer of parameters.
 *
 *
 * @param <Params>
 */
public interface ParamsConsumer<Params> {
	/**
	 * Receives the parameters when the favourite dialog flow succeeds.
	 */
	void accept(Params params);
}
