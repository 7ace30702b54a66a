/*
 * Single-method source of a value; Wrapper implements it and UnwrapMapper reads it back.
 */
package telmerex;

public interface Supplier<T> {

	T get();
}
