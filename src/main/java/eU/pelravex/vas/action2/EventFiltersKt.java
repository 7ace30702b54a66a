/*
 * Static helpers that build event filters and listener registrations. The result-event filters
 * combine an isSuccessful test with a test on the event's value. The cycle helpers build a
 * composite of three filters: one on the OperationCycle phase, one on the action value and one on
 * the parameter. registerCycleListeners attaches one listener for START events and one for END
 * events to the same source.
 */
package eu.pelravex.vas.action2;

import app.events.filter.ActionAdapter;
import app.events.filter.OrPredicate;
import app.events.filter.Predicates;
import app.events.filter.RunnableAdapter;
import app.lifecycle5.Lifecycle2;

import com.dorrebex.android.logic.event.CompositeEventFilter;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.operations.event.OperationEvent;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.query.OperationCycleMapper;

public final class EventFiltersKt {

	/**
	 * Matches result events whose isSuccessful returns true.
	 */
	public static EventFilter<OperationResultEvent<?, ?, ?, ?>> finishedPredicate() {
		return OperationResultEvent::isSuccessful;
	}

	public static EventFilter<OperationResultEvent<?, ?, ?, ?>> activeActions() {
		// The complement of finishedPredicate, written through isNotFinished.
		return EventFiltersKt::isNotFinished;
	}

	private static boolean isNotFinished(OperationResultEvent eve) {
		return !eve.isSuccessful();
	}

	public static <Type> EventFilter<OperationResultEvent<Type, ?, ?, ?>> actionsWithValue(Type value) {
		// Compares the event value to the given value with Predicates.isEqualTo.
		return actionsOf(Predicates.isEqualTo(value));
	}

	@SafeVarargs
	public static <Type> EventFilter<OperationResultEvent<Type, ?, ?, ?>> actionsOfTypes(Type... types) {
		return actionsOf(Predicates.anyOf(types));
	}

	public static <Type> EventFilter<OperationEvent<Type, ?>> actionsFor(Type type) {
		return actionsOfType(Predicates.isEqualTo(type));
	}

	public static <Type> EventFilter<OperationResultEvent<Type, ?, ?, ?>> activeActionsFor(Type action) {
		// Starts an OrPredicate from activeActions and adds the equality test on the event value.
		return OrPredicate.<OperationResultEvent<Type, ?, ?, ?>>ofAny(activeActions()).addPredicate(actionsFor(action));
	}

	public static <Type> EventFilter<OperationEvent<Type, ?>> actionsOfType(EventFilter<? super Type> filter) {
		// Pulls the value out with EventGetters.eventValueGetter before handing it to the filter.
		return Predicates.mapThen(filter, EventGetters.eventValueGetter());
	}

	public static <Type> EventFilter<OperationResultEvent<Type, ?, ?, ?>> actionsOf(EventFilter<? super Type> filter) {
		// toOrPredicateCopy starts from finishedPredicate, and the value test is then added to
		// that copy.
		return Predicates.<OperationResultEvent<Type, ?, ?, ?>>toOrPredicateCopy(finishedPredicate()).addPredicate(actionsOfType(filter));
	}

	@SafeVarargs
	public static <Type, Param> void registerForTypes(EventSource<? extends CycleEvent<Type, ? extends Param>> source, final Lifecycle2 owner,
			final EventFilter<? super Param> filter, Type... types) {
		registerCycleListeners(source, owner, filter, Predicates.anyOf(types));
	}

	@SafeVarargs
	public static <Type> void registerForAllTypes(EventSource<? extends CycleEvent<Type, ?>> source, final Lifecycle2 owner, Type... types) {
		// Predicates.anything() is the parameter filter, so only the cycle phase and the action
		// type are tested.
		registerForTypes(source, owner, Predicates.anything(), types);
	}

	public static <Type, Param> void registerCycleListeners(EventSource<? extends CycleEvent<Type, ? extends Param>> source,
			final Lifecycle2 owner, final EventFilter<? super Param> paramFilter, EventFilter<? super Type> actionFilter) {
		// START events go to an ActionAdapter and END events to a RunnableAdapter, both built on
		// the same owner.
		source.registerListener(startEvents(paramFilter, actionFilter), new ActionAdapter(owner));
		source.registerListener(endEvents(paramFilter, actionFilter), new RunnableAdapter(owner));
	}

	public static <Type, Param> EventFilter<CycleEvent<Type, ? extends Param>> startEvents(EventFilter<? super Param> paramFilter,
			EventFilter<? super Type> actionFilter) {
		return cycleEvents(paramFilter, actionFilter, OperationCycle.START);
	}

	public static <Type, Param> EventFilter<CycleEvent<Type, ? extends Param>> endEvents(EventFilter<? super Param> paramFilter,
			EventFilter<? super Type> actionFilter) {
		return cycleEvents(paramFilter, actionFilter, OperationCycle.END);
	}

	public static <Type, Param> EventFilter<CycleEvent<Type, ? extends Param>> cycleEvents(final EventFilter<? super Param> paramFilter,
			final EventFilter<? super Type> actionFilter, OperationCycle cycle) {
		// The cycle test, the action-value test and the parameter test are added to a composite
		// created by CompositeEventFilter.any().
		CompositeEventFilter<CycleEvent<Type, ? extends Param>> filter = CompositeEventFilter.any();
		filter.add(Predicates.mapThen(Predicates.isEqualTo(cycle), OperationCycleMapper.INSTANCE));
		filter.add(Predicates.mapThen(actionFilter, Mappers.valueMapper()));
		filter.add(Predicates.<CycleEvent<Type, ? extends Param>, Param>mapThen(paramFilter, Mappers.<Param>paramMapper()));
		return filter;
	}
}
