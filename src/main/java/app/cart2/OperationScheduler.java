/*
 * Queues or binds an operation under a string key.
 */
package app.cart2;

import com.dorrebex.android.base.interfaces.VoidAction;

public interface OperationScheduler {

	void schedule(VoidAction operation, String key);

	void unschedule(VoidAction operation, String key);
}
