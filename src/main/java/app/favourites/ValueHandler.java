/*
 * Single-method handler that takes a value of type P.
 */
package app.favourites;

public interface ValueHandler<P> {

    void handle(P value);
}
