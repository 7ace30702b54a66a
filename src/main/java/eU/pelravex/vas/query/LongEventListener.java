/*
 * Adds to state checking and event-id holding a method taking a boxed Long id.
 */
package eu.pelravex.vas.query;

import eu.pelravex.vas.event.EventIdHolder;

public interface LongEventListener extends StateCheck, EventIdHolder {
	void acceptId(Long id);
}
