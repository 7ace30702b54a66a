/*
 * Gives access to a CartEventSource; CartModule implements it by returning the source it was built
 * with.
 */
package app.cart;

public interface EventSourceProvider {

	CartEventSource getEventSource();

}
