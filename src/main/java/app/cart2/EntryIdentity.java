/*
 * Identifies a cart entry by its own id and its parent's id.
 */
package app.cart2;

import eu.pelravex.vas.amount2.QuantityProvider;

public interface EntryIdentity extends QuantityProvider {

	Long getEntryId();

	long getParentId();
}
