/*
 * Runs an action and waits for broadcast replies, counting how many runs are still outstanding.
 * execute bumps the counter; only on the first request does it emit OperationCycle.START, register
 * the receiver under key and run the action. Each converted reply or error reaches resultListener
 * through a wrapper that first decrements the counter. The action runs again while requests
 * remain, and at zero the receiver is unregistered and END is emitted. The counter is saved and
 * restored through the state registry.
 */
package app.broadcast;

import android.content.Intent;
import android.content.IntentFilter;

import app.collect.Converter;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventListener;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.lifecycle.StateSaver;
import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.operations.network.NetworkResult;
import eu.pelravex.vas.result.ResultListener;
import eu.pelravex.vas.util.PendingCounter;
import operation.binding.ResultErrorListener;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Connects an action with reaction broadcast. Will execute the action only
 * after the receiver registry is set up.
 *
 * @param <Result> result after filtering and converting broadcasts
 */
public class BroadcastTask<Result> implements VoidAction, StateSaver<AtomicInteger> {

	private String key;
	private IntentFilter filter;
	private VoidAction task;
	private BroadcastRegistry registry;
	private EventListener<? super OperationCycle> cycleListener;
	/**
	 * Number of requested runs not yet answered; this same object is what onSaveInstanceState
	 * hands out.
	 */
	private AtomicInteger pendingCount = new PendingCounter();
	private final EventListener<Intent> callback;

	private ResultErrorListener<Result, NetworkResult> wrapCallback(final ResultErrorListener<? super Result, ? super NetworkResult> resultListener) {
		return new ResultErrorListener<Result, NetworkResult>() {

			@Override
			public void onError(NetworkResult error) {
				finishOne();
				resultListener.onError(error);
			}

			@Override
			public void onResult(Result result) {
				finishOne();
				resultListener.onResult(result);
			}
		};
	}

	private void registerBroadcast() {
		registry.register(key, callback, filter);
	}

	private void runTask() {
		task.execute();
	}

	/**
	 * Example: three execute calls give a count of 3 but only one run. The first reply drops it to
	 * 2 and reruns the action, the second drops it to 1 and reruns, and the third drops it to 0
	 * and ends the cycle.
	 */
	private void finishOne() {
		if (this.pendingCount.decrementAndGet() == 0) {
			this.registry.unregister(key);
			cycleListener.onEvent(OperationCycle.END);
		} else {
			runTask();
		}
	}

	public BroadcastTask(
			VoidAction action,
			BroadcastRegistry registry,
			IntentFilter filter,
			Converter<? super Intent, ? extends Result> intentConverter,
			ResultErrorListener<? super Result, ? super NetworkResult> resultListener,
			EventListener<? super OperationCycle> cycleListener,
			EventListener<? super Intent> intentListener,
			StateRegistry stateRegistry,
			String key) {
		this.key = key;
		this.filter = filter;
		this.task = action;
		this.cycleListener = cycleListener;
		this.callback = new ResultListener<Result>(
				wrapCallback(resultListener),
				intentConverter,
				intentListener);
		this.registry = registry;
		stateRegistry.register("BroadcastTaskAction.save_state" + key, this);
	}

	@Override
	public AtomicInteger onSaveInstanceState() {
		return pendingCount;
	}

	@Override
	public void onRestoreInstanceState(AtomicInteger state) {
		// Adds the saved count to the current one. The receiver is re-registered only when
		// something was saved and nothing was pending, so it is not registered twice; the action
		// itself is not rerun here.
		final int previous = pendingCount.getAndAdd(state.get());
		if (state.get() > 0 && previous == 0) {
			this.registerBroadcast();
		}
	}

	@Override
	public void execute() {
		if (this.pendingCount.incrementAndGet() == 1) {
			this.cycleListener.onEvent(OperationCycle.START);
			this.registerBroadcast();
			this.runTask();
		}
	}
}
