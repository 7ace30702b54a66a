/*
 * Links actions to the queries that started them and sends each action result back with those
 * queries. handle stores the event against its query and handle in pendingEvents, then runs it
 * through the executor. When an OperationResultEvent of the registered action type arrives,
 * onEvent takes the waiting queries for its parameter and passes them to the ResultCallback. On
 * save, pending entries are turned into a query-to-events map; after a restore, a query listener
 * re-queues those events under the handle of a matching cycle event.
 */
package eu.pelravex.operations.event;

import android.os.Parcelable;
import android.util.Pair;

import com.dorrebex.android.base.interfaces.EqualityChecker;
import com.dorrebex.android.base.interfaces.EqualityFunctionsKtKt;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.CollectionEventFilter;
import com.dorrebex.android.logic.event.CompositeEventFilter;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.EventListener;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.logic.event.MappingFilter;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.lifecycle.StateSaver;

import operation.binding.FirstOfPair;
import operation.binding.KeyedEquality;
import operation.binding.OperationHandle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Enables mapping events and cycle events from listeners to calls to {@link ResultCallback}. The mapping between
 * the two is based on provided {@link EqualityChecker}.
 */
public class OperationEventController<Event, Query extends Parcelable, ActionType, ActionResult, ActionError>
		implements QueryEventHandler<Event, Query>
		, StateSaver<MultiValueMap<Query, Event>>
		, EventListener<OperationResultEvent<ActionType, Event, ActionResult, ActionError>> {

	private ValueAction<? super Event> executor;
	private ResultCallback<Query, ActionType, Event, ActionResult, ActionError> resultCallback;
	/**
	 * Compares events, both as keys of pendingEvents and as values of the restored state map.
	 */
	private EqualityChecker<? super Event> handler;
	/**
	 * Each event that is waiting for a result, mapped to every query and handle that asked for it;
	 * handle and queueEventsFor fill it and onEvent drains it.
	 */
	private MultiValueMap<Event, Pair<Query, OperationHandle>> pendingEvents;
	/**
	 * Null until onRestoreInstanceState runs; it holds restored events per query until a matching
	 * cycle event re-queues them.
	 */
	private MultiValueMap<Query, Event> state; // kept for restoring state

	/**
	 * @param executor command to execute the action
	 * @param resultCallback a callback for results of job results
	 * @param handler determines if an event belongs to an ongoing action
	 */
	public OperationEventController(ValueAction<? super Event> executor,
	                                ResultCallback<Query, ActionType, Event, ActionResult, ActionError> resultCallback,
	                                EqualityChecker<? super Event> handler) {
		this.executor = executor;
		this.resultCallback = resultCallback;
		this.handler = handler;
		// Pairs are compared by their query alone, so the handle is ignored.
		KeyedEquality<Pair<Query, OperationHandle>, Query> queryEquality = new KeyedEquality<>(FirstOfPair.<Query, OperationHandle>of(), EqualityFunctionsKtKt.<Query>comparator());
		this.pendingEvents = new MultiValueMap<>(handler, queryEquality);
	}

	private EventFilter<? super QueryEvent<? extends Query, OperationCycle>> createCycleFilter() {
		// accepts events of the restored queries or any register cycle event
		Collection<Query> queries = state.keys();

		// An event passes if its query is one of the restored keys or its cycle is REGISTER.
		CompositeEventFilter<QueryEvent<? extends Query, OperationCycle>> ret = CompositeEventFilter.any();
		ret.add(new MappingFilter<>(QueryMapper.<Query, OperationCycle>getInstance(), new CollectionEventFilter<Query>(queries)));
		ret.add(new MappingFilter<>(EventValueExtractor.<Query, OperationCycle>getInstance(), RegisterCycleFilter.INSTANCE));
		return ret;
	}

	private void queueEventsFor(Query query, OperationHandle context) {
		// Taking the events out of state means a restored query's events are re-queued once, under
		// the handle of the first matching cycle event.
		Collection<Event> events = state.remove(query);
		for (Event e : events) {
			pendingEvents.put(e, Pair.create(query, context));
		}
	}

	private void registerActionListener(
			EventSource<? extends OperationResultEvent<ActionType, Event, ActionResult, ActionError>> actionSource, ActionType type) {
		// Only results whose action type equals type reach onEvent.
		actionSource.registerListener(EqualityEventFilter.equalTo(type), this);
	}

	private void registerQueryListener(
			EventSource<? extends QueryEvent<? extends Query, OperationCycle>> querySource) {
		// With no restored state there is nothing to re-queue, so no query listener is attached.
		if (state != null) {
			querySource.registerListener(createCycleFilter(),
					new EventListener<QueryEvent<? extends Query, OperationCycle>>() {
						@Override
						public void onEvent(QueryEvent<? extends Query, OperationCycle> e) {
							queueEventsFor(e.getQuery(), e.getContext());
						}
					});
		}
	}

	private Collection<Pair<Query, OperationHandle>> pendingFor(
			OperationResultEvent<ActionType, Event, ActionResult, ActionError> result) {
		// The lookup key is the result's parameter, which the handler matches against the events
		// passed to handle.
		return pendingEvents.remove(result.getParam());
	}

	@Override
	public void handle(Event event, OperationHandle handle, Query query) {
		pendingEvents.put(event, Pair.create(query, handle));
		executor.execute(event);
	}

	@Override
	public void onEvent(OperationResultEvent<ActionType, Event, ActionResult, ActionError> event) {
		Collection<Pair<Query, OperationHandle>> displayQueries = pendingFor(event);
		// A result with no waiting queries, for example one already taken, still reaches the
		// callback, but with an empty list.
		displayQueries = displayQueries == null ? new ArrayList<Pair<Query, OperationHandle>>(0) : displayQueries;
		resultCallback.onResult(displayQueries, event);
	}

	/**
	 * Temporary storage for events until a cycle of their query is reported.
	 */
	@Override
	public void onRestoreInstanceState(MultiValueMap<Query, Event> savedKeys) {
		state = savedKeys;
		state.setEqualities(
				EqualityFunctionsKtKt.<Query>comparator(), handler);
	}

	@Override
	public MultiValueMap<Query, Event> onSaveInstanceState() {
		// When nothing is pending, null is returned and nothing is saved.
		if (pendingEvents.isEmpty()) {
			return null;
		}

		MultiValueMap<Query, Event> ret =
				new MultiValueMap<>(
						EqualityFunctionsKtKt.<Query>comparator(), handler);
		// Turns event-to-queries into query-to-events and drops the handles: event A pending for
		// q1 and q2 is saved as q1→A and q2→A.
		for (Pair<Event, List<Pair<Query, OperationHandle>>> e : pendingEvents) {
			for (Pair<Query, OperationHandle> queries : e.second) {
				ret.put(queries.first, e.first);
			}
		}
		return ret;
	}

	/**
	 * Binds to all the sources and watches for filtered events.
	 * It's not thread-safe.
	 */
	public void register(
			ActionType actionType,
			StateRegistry registry,
			String instanceId,
			EventSource<? extends QueryEvent<? extends Query, OperationCycle>> querySource,
			EventSource<? extends OperationResultEvent<ActionType, Event, ActionResult, ActionError>> actionSource) {
		// The key joins the class name and instanceId, so each instance needs its own id.
		registry.register(getClass().getName() + instanceId, this);
		// The query listener is attached only if state has been restored by this point.
		registerQueryListener(querySource);
		registerActionListener(actionSource, actionType);
	}

	public interface ResultCallback<Query, ActionType, Param, ActionResult, ActionError> {

		void onResult(Collection<Pair<Query, OperationHandle>> queries,
		              OperationResultEvent<ActionType, Param, ActionResult, ActionError> event);
	}
}
