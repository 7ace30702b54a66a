package app.filters;

/**
 *
 * Komponent do obsługi parametrów filtrowania
 *
 */
public interface ParamsProvider<P> {
	/**
	 * Callers read the params on each use and do not cache them, so replaced params are seen.
	 */
	public P getParams();
}
