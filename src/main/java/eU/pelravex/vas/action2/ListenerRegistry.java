/*
 * Contract for registering filter-guarded action creators: one method for MenuRequest intent
 * listeners with Void result and error, and one for ShowLocationRequest operation listeners of any
 * result and error types.
 */
package eu.pelravex.vas.action2;

import com.dorrebex.android.logic.event.EventFilter;
import eu.pelravex.vas.location2.ShowLocationRequest;
import eu.pelravex.vas.menu2.MenuRequest;

public interface ListenerRegistry {
	void addIntentListener(EventFilter<? super MenuRequest> filter, WindowActionCreator<? super MenuRequest, ? extends Void, ? extends Void> actionCreator);

	void addOperationListener(EventFilter<? super ShowLocationRequest> filter,
			WindowActionCreator<? super ShowLocationRequest, ?, ?> actionCreator);
}
