/*
 * Copies an object, returning the same subtype it was given.
 */
package app.predicate;

public interface Copier<T> {

	<D extends T> D copy(D object);

}
