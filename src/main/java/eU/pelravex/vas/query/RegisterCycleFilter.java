/*
 * Lets through cycle-aware events whose cycle is set and is not REGISTER, and is shared as
 * INSTANCE.
 */
package eu.pelravex.vas.query;

import eu.pelravex.operations.event.CycleAware;
import eu.pelravex.operations.event.OperationCycle;

public class RegisterCycleFilter implements com.dorrebex.android.logic.event.EventFilter<CycleAware> {
	public static final RegisterCycleFilter INSTANCE = new RegisterCycleFilter() ;

	@Override
	public boolean accepts(CycleAware value) {
		// For example, START passes, while a null cycle and REGISTER do not.
		return value.getCycle() != null && value.getCycle() != OperationCycle.REGISTER;
	}
}
