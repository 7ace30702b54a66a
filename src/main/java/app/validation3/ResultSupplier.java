package app.validation3;

/**
 * Gives the current validation outcome of what it watches (a field, a group of fields), worked out
 * anew on each call.
 *
 * @param <R> typ zwracanego wyniku
 */
public interface ResultSupplier<R> {

	R get();
}
