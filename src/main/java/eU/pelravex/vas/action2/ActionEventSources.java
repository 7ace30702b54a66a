/*
 * Groups three CycleEvent streams keyed by ActionType2: data events carry LocationOptions, error
 * events carry AddressAcquireState, and status events accept any parameter type.
 */
package eu.pelravex.vas.action2;

import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.vas.location2.AddressAcquireState;
import eu.pelravex.vas.location2.LocationOptions;

public interface ActionEventSources {
    EventSource<? extends CycleEvent<ActionType2, LocationOptions>> dataEvents();

    EventSource<? extends CycleEvent<ActionType2, ?>> statusEvents();

    EventSource<? extends CycleEvent<ActionType2, AddressAcquireState>> errorEvents();
}
