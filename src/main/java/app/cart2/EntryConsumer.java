/*
 * Accepts one cart entry identity.
 */
package app.cart2;

public interface EntryConsumer {

	void accept(EntryIdentity entry);
}
