/*
 * Runs actions of one type through a factory, skipping a request whose parameter matches one
 * already running, and turns each action's result or error into an ActionEvent for the event
 * listener. Every action is paired with a ResultCallback and a ParamIdPair; pending maps running
 * actions to those pairs, and finished actions move to recycled for reuse. Cycle events (REGISTER,
 * START, END) go to a separate listener around these steps. saveState stores the id counter and
 * the pending pairs, and restoreState recreates an action for each saved pair.
 */
package eu.pelravex.vas.actions;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.Pair;

import com.dorrebex.android.parcel.QueuedSavedState;

import eu.pelravex.operations.event.ActionEvent;
import eu.pelravex.operations.event.OperationCycle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import eu.pelravex.android.utils.collection.CollectionUtils;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.Observable;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.DynamicIpcManager;
import unnamed.InstanceStateHandler;
import unnamed.ResultListener;
import unnamed.ParamMatcher;
import unnamed.ActionFactory;
import unnamed.EventListener;

public class SingleTypeActionExecutor<Type, Param, Result, Error> implements
		InstanceStateHandler, Observable<Param>
{
	private static final String TAG = "SingleTypeActionExecutor";

	private ActionFactory<? super Param, ? extends Result, ? extends Error> executorFactory;

	private EventListener<? super ActionEvent<Type, Param, Result, Error>> eventListener;

	private Type actionType;

	/**
	 * Last id handed out; ids start at 1 because the counter is incremented before use, so it
	 * stays 0 until the first action is created.
	 */
	private int nextId;

	/**
	 * Running actions keyed by action object; the LinkedHashMap keeps the matcher scan in start
	 * order.
	 */
	private Map<Observable<? super Param>, ParamIdPair<Param>> pending = new LinkedHashMap<>();

	private EventListener<? super ActionCycleEvent<Type, Param>> cycleListener;

	private ParamMatcher<? super Param> paramMatcher;

	/**
	 * Finished actions with their callbacks; entries are added at the front and polled from the
	 * back, so the longest-finished action is reused first.
	 */
	private LinkedList<Pair<Observable<? super Param>, ResultCallback>> recycled = new LinkedList<>();

	/**
	 * Action id together with the parameter it is currently running; these pairs are what gets
	 * saved and restored as pending entries.
	 */
	static class ParamIdPair<P> implements Parcelable
	{
		int id;
		P param;

		public ParamIdPair(int id, P param)
		{
			super();
			this.id = id;
			this.param = param;
		}

		public static final Parcelable.Creator<ParamIdPair> CREATOR = new ClassParcelableCreator<>(
				ParamIdPair.class);

		/**
		 * Reads the id and then the parameter, matching the order in writeToParcel.
		 */
		protected ParamIdPair(Parcel in)
		{
			id = in.readInt();
			param = ParcelUtils.readObject(in);
		}

		@Override
		public int describeContents()
		{
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			dest.writeInt(id);
			ParcelUtils.writeObject(param, dest);
		}
	}

	@Override
	public void onRestoreInstanceState(Object in)
	{
		restoreState((QueuedSavedState) in);
	}

	@Override
	public Object onSaveInstanceState()
	{
		return saveState();
	}

	public SingleTypeActionExecutor(
			ActionFactory<? super Param, ? extends Result, ? extends Error> executorFactory,
			EventListener<? super ActionEvent<Type, Param, Result, Error>> eventListener,
			Type type,
			EventListener<? super ActionCycleEvent<Type, Param>> cycleListener,
			ParamMatcher<? super Param> paramComparator,
			DynamicIpcManager dynamicIpcManager,
			String uniqueId)
	{
		super();
		this.executorFactory = executorFactory;
		this.eventListener = eventListener;
		this.actionType = type;
		this.cycleListener = cycleListener;
		this.paramMatcher = paramComparator;
		// Registers under TAG plus uniqueId, so uniqueId "A" gives "SingleTypeActionExecutorA",
		// then emits a REGISTER cycle event with a null parameter for the executor itself.
		dynamicIpcManager.register(TAG + uniqueId, this);
		dispatchCycle(null, OperationCycle.REGISTER);
	}

	@Override
	public void execute(Param param)
	{
		boolean scheduleNew = true;

		// A request is dropped when paramMatcher matches it against any pending parameter, so
		// calling execute twice with matching values while the first is running starts only one
		// action.
		for (Map.Entry<Observable<? super Param>, ParamIdPair<Param>> entry : pending
				.entrySet())
		{
			if (paramMatcher.matches(param, entry.getValue().param))
			{
				scheduleNew = false;
				break;
			}
		}

		if (scheduleNew)
		{
			int id;
			Observable<? super Param> action;
			Pair<Observable<? super Param>, ResultCallback> p = recycled
					.pollLast();
			ParamIdPair<Param> idPair;
			// A reused action keeps its original id; only the parameter in its shared pair is
			// replaced, and its callback reads that same pair when it builds events.
			if (p != null)
			{
				p.second.pair.param = param;
				action = p.first;
				idPair = p.second.pair;
			}
			else
			{
				nextId++;
				id = nextId;
				idPair = new ParamIdPair<>(id, param);
				action = createAction(idPair);
			}

			// Added to pending before execute, so a result delivered synchronously during execute
			// finds and removes its entry in dispatch.
			pending.put(action, idPair);
			notifyStart(param);
			action.execute(param);
		}
	}

	private void notifyStart(Param param)
	{
		dispatchCycle(param, OperationCycle.START);
	}

	private void notifyEnd(Param param)
	{
		dispatchCycle(param, OperationCycle.END);
	}

	private void dispatchCycle(Param p, OperationCycle type)
	{
		cycleListener
				.onEvent(new ActionCycleEvent<Type, Param>(type, actionType, p));
	}

	/**
	 * Receives one action's outcome. Until the action object is attached through setCallback, an
	 * error or result is buffered; after that it is dispatched at once.
	 */
	class ResultCallback implements ResultListener<Result, Error>
	{
		private Observable<? super Param> callback;

		private Result result;

		private Error error;

		ParamIdPair<Param> pair;

		private ResultCallback(ParamIdPair<Param> pair)
		{
			this.pair = pair;
		}

		@Override
		public void onError(Error error)
		{
			if (callback == null)
			{
				this.error = error;
			}
			else
			{
				emitError(error);
			}
		}

		@Override
		public void onResult(Result result)
		{
			if (callback == null)
			{
				this.result = result;
			}
			else
			{
				emitResult(result);
			}
		}

		private void emitError(Error error)
		{
			dispatch(ActionEvent.failure(error,
					pair.param,
					actionType));
		}

		private void emitResult(Result result)
		{
			dispatch(ActionEvent.success(result,
					pair.param,
					actionType));
		}

		private void dispatch(ActionEvent<Type, Param, Result, Error> event)
		{
			// The action leaves pending and is recycled before listeners are notified, so a
			// listener calling execute again with the same parameter is not treated as a
			// duplicate.
			pending.remove(callback);
			recycled.addFirst(android.support.v4.util.Pair.create(callback, this));
			eventListener.onEvent(event);
			notifyEnd(pair.param);
			clearResult();
		}

		private void setCallback(Observable<? super Param> callback)
		{
			this.callback = callback;
			// An error buffered before attachment takes precedence over a buffered result.
			if (error != null)
			{
				emitError(error);
			}
			else if (result != null)
			{
				emitResult(result);
			}
		}

		private void clearResult()
		{
			result = null;
			error = null;
		}
	}

	private Observable<? super Param> createAction(ParamIdPair<Param> idPair)
	{
		// The action is attached to its callback only after the factory returns, so anything
		// reported during creation is held and then replayed by setCallback.
		ResultCallback callback = new ResultCallback(idPair);
		Observable<? super Param> action = executorFactory.create(callback,
				idPair.id);
		callback.setCallback(action);
		dispatchCycle(idPair.param, OperationCycle.REGISTER);
		return action;
	}

	public QueuedSavedState saveState()
	{
		// Returns null when no action was ever created and nothing is pending; otherwise returns a
		// queue holding the counter and then the pending pairs, with null in place of the list
		// when pending is empty.
		if (nextId != 0 || !pending.isEmpty())
		{
			QueuedSavedState out = new QueuedSavedState();
			out.add(Integer.valueOf(nextId));
			out.add(!pending.isEmpty() ? new ArrayList<ParamIdPair<Param>>(
					pending.values()) : null);
			return out;
		}
		return null;
	}

	/**
	 * Takes values in the order saveState added them: the counter first, then the pair list. Each
	 * saved pair gets a fresh action and callback under its old id, and the action is not
	 * re-executed here.
	 */
	public void restoreState(QueuedSavedState state)
	{
		nextId = (Integer) state.take();
		Collection<ParamIdPair<Param>> pendingCollection = (Collection<ParamIdPair<Param>>) state
				.take();
		if (!CollectionUtils.isNullOrEmpty(pendingCollection))
		{
			for (ParamIdPair<Param> paramIdPair : pendingCollection)
			{
				Observable<? super Param> action = createAction(paramIdPair);
				pending.put(action, paramIdPair);
			}
		}
	}
}
