/*
 * Schedules cart operations through a DelayedTaskExecutor created with a delay setting of 1500.
 * Each string key is mapped to an int id by a KeyIdGenerator backed by the state registry.
 * Operations are kept in a sparse array by id. When the safe cycle starts, every stored operation
 * is bound again and the scheduler is started. When it stops, every id is cancelled but kept.
 * unschedule only binds, and it starts the scheduler only while the safe cycle is active.
 */
package app.cart2;

import android.util.SparseArray;

import androidx.fragment.app.FragmentManager;

import app.keys.KeyIdGenerator;

import app.scheduling.TaskScheduler;

import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.android.lifecycle.SafeCycleNotifier;
import eu.pelravex.android.lifecycle.StateRegistry;

import eu.pelravex.vas.tasks.DelayedTaskExecutor;

public class DelayedCartOperationScheduler implements OperationScheduler {

	private final TaskScheduler scheduler;
	private final KeyIdGenerator<String> keyGenerator;
	/**
	 * Keeps operations after they are cancelled, so the next safe cycle start can bind them again.
	 * SparseArray.put replaces any operation already stored under the same id.
	 */
	private final SparseArray<VoidAction> operationsByKey = new SparseArray<>();

	public DelayedCartOperationScheduler(FragmentManager activity,
			SafeCycleNotifier safeCycleNotifier, StateRegistry stateRegistry) {
		scheduler = DelayedTaskExecutor.newInstance(activity, "DelayedCartOperationScheduler",
				1500).getScheduler();
		safeCycleNotifier.registerListener(new SafeCycleListener());
		keyGenerator = new KeyIdGenerator<>("DelayedCartOperationScheduler", 0, stateRegistry);
	}

	private int registerOperation(VoidAction operation, String key) {
		int id = keyGenerator.getId(key);
		operationsByKey.put(id, operation);
		return id;
	}

	@Override
	public void schedule(VoidAction operation, String key) {
		int id = registerOperation(operation, key);
		scheduler.schedule(id, operation);
	}

	@Override
	public void unschedule(VoidAction operation, String key) {
		int id = registerOperation(operation, key);
		scheduler.bind(id, operation);
		// Outside a safe cycle the binding just waits, and onSafeCycleStarted binds and starts it
		// later.
		if (safeCycleActive) {
			scheduler.start();
		}
	}

	/**
	 * Stays false until the first onSafeCycleStarted call.
	 */
	private boolean safeCycleActive;

	private class SafeCycleListener implements SafeCycleNotifier.Listener {

		@Override
		public void onSafeCycleStarted() {
			safeCycleActive = true;
			for (int i = 0; i < operationsByKey.size(); i++) {
				int k = operationsByKey.keyAt(i);
				VoidAction operation = operationsByKey.valueAt(i);
				scheduler.bind(k, operation);
			}
			scheduler.start();
		}

		@Override
		public void onSafeCycleStopped() {
			safeCycleActive = false;
			// Only the scheduler's pending work is cancelled here, while operationsByKey stays
			// intact for the next start.
			for (int i = 0; i < operationsByKey.size(); i++) {
				int k = operationsByKey.keyAt(i);
				scheduler.cancel(k);
			}
		}

	}
}
