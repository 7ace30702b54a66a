/*
 * Receives one result value of the given type.
 */
package app.cart2;

public interface ResultCallback<Result> {

	void accept(Result object);
}
