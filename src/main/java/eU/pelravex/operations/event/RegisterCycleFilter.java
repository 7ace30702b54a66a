/*
 * Accepts only cycle-aware events whose cycle is REGISTER, and is shared through INSTANCE.
 */
package eu.pelravex.operations.event;

import com.dorrebex.android.logic.event.EventFilter;

public class RegisterCycleFilter implements EventFilter<CycleAware> {

	public static final RegisterCycleFilter INSTANCE = new RegisterCycleFilter();

	@Override
	public boolean accepts(CycleAware from) {
		return from.getCycle() == OperationCycle.REGISTER;
	}

}
