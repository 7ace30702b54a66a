/*
 * Exposes an EventSource of E values through a single getter.
 */
package eu.pelravex.vas.functional;

import com.dorrebex.android.logic.event.EventSource;

public interface ChangeEventBusOwner<E> {

	EventSource<E> getOnChangeEventBus();
}
