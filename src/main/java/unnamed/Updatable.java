package unnamed;

/**
 * Something that takes in a newer copy of itself; the result is what stays.
 */
public interface Updatable<T> {

	T update(T incoming);
}
