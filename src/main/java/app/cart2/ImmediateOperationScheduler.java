/*
 * Runs each operation right away when it is scheduled. unschedule does nothing, so nothing is
 * deferred or cancelled.
 */
package app.cart2;

import com.dorrebex.android.base.interfaces.VoidAction;

public class ImmediateOperationScheduler implements OperationScheduler {

	@Override
	public void schedule(VoidAction operation, String key) {
		operation.execute();
	}

	@Override
	public void unschedule(VoidAction operation, String key) {
		//do nothing
	}
}
