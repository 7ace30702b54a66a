/*
 * Builds the event filters that select operation, action, failure and network events. Most
 * factories pair a filter from EventFiltersKt with an extractor through Predicates.mapThen, so the
 * test runs on a value taken out of each event. The cycle and network filters combine two
 * predicates in an OrPredicate. Those two combined filters are built once at class initialisation
 * and shared through getters, while the other methods compose their filter when called.
 */
package eu.pelravex.vas.query;

import com.dorrebex.android.logic.event.CompositeEventFilter;
import com.dorrebex.android.logic.event.EventFilter;

import eu.pelravex.operations.event.CycleAware;
import eu.pelravex.operations.event.EventValueExtractor;
import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.operations.event.QueryEvent;
import eu.pelravex.operations.network.ExceptionResult;
import eu.pelravex.operations.network.NetworkResult;
import eu.pelravex.vas.action2.EventFiltersKt;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.EventGetters;
import eu.pelravex.vas.functional.ChainedFunction;
import eu.pelravex.vas.functional.Functions;

import app.collect.Converter;
import app.events.filter.OrPredicate;
import app.events.filter.Predicates;

public final class OperationEvents {
    /**
     * Retry policy OR-combined with networkFailures, built once and returned by getNetworkErrors.
     */
    private static final OrPredicate<NetworkResult> networkErrors = Predicates.<NetworkResult>toOrPredicate(RetryPolicy.INSTANCE).addPredicate(networkFailures());
    /**
     * Start-phase and end-phase cycle tests combined in one OrPredicate, returned by
     * getCycleEvents.
     */
    private static final OrPredicate<CycleAware> cycleEvents = Predicates.toOrPredicate(startFilter()).addPredicate(endFilter());

    public static <Type, Param, Result, Err> EventFilter<QueryEvent<ServiceOperation, OperationResultEvent<Type, Param, Result, Err>>> resultFlow(EventFilter<? super Result> eventFilter) {
        // The chain first extracts the OperationResultEvent from the QueryEvent and then its
        // result, so eventFilter is given the Result value.
        ChainedFunction mapper = Functions.wrap(EventValueExtractor.<ServiceOperation, OperationResultEvent<Type, Param, Result, Err>>getInstance()).andThen(EventGetters.<Result>resultGetter());
        return Predicates.mapThen(eventFilter, mapper);
    }

    private static Converter<ActionEvent<?, ?, ?>, OperationResultEvent<ActionType, ?, ?, ?>> toRequestEvent() {
        // Unwraps an ActionEvent to the OperationResultEvent returned by getAction.
        return ActionEvent::getAction;
    }

    public static EventFilter<ActionEvent<?, ?, ?>> requestEvents(ActionType type) {
        // The action filter is passed through Predicates.notPredicate before being applied to the
        // unwrapped action, in the same way as mapEvents.
        return Predicates.mapThen(Predicates.notPredicate(EventFiltersKt.actionsFor(type)), toRequestEvent());
    }

    public static <Type, Param, Result, Err> EventFilter<QueryEvent<ServiceOperation, OperationResultEvent<Type, Param, Result, Err>>> typedEvents(Type type) {
        return Predicates.mapThen(EventFiltersKt.actionsFor(type), EventValueExtractor.getInstance());
    }

    private static boolean isCycleEnd(CycleAware event) {
        // Compared by identity with the enum constant; an event whose cycle is null passes neither
        // this test nor isCycleStart.
        return event.getCycle() == OperationCycle.END;
    }

    public static EventFilter<ExceptionResult> networkFailures() {
        return Predicates.mapNotNullElements(NetworkErrorMapper.errorMapper());
    }

    public static EventFilter<ActionEvent<?, ?, ?>> mapEvents(EventFilter<? super OperationResultEvent<ActionType, ?, ?, ?>> actionFilter) {
        return Predicates.mapThen(Predicates.notPredicate(actionFilter), toRequestEvent());
    }

    public static EventFilter<ActionEvent<?, ?, ?>> eventsFor(ActionType type) {
        // Same as mapEvents, with the action filter taken from EventFiltersKt.actionsWithValue for
        // the given type.
        return mapEvents(EventFiltersKt.actionsWithValue(type));
    }

    public static <Type, Param, Result, Err> EventFilter<QueryEvent<ServiceOperation, OperationResultEvent<Type, Param, Result, Err>>> startEvents(Type type) {
        return Predicates.mapThen(EventFiltersKt.activeActionsFor(type), EventValueExtractor.getInstance());
    }

    private static boolean isCycleStart(CycleAware event) {
        return event.getCycle() == OperationCycle.START;
    }

    public static EventFilter<CycleAware> endFilter() {
        return OperationEvents::isCycleEnd;
    }

    public static <Type, Param, Result, Err> EventFilter<QueryEvent<ServiceOperation, OperationResultEvent<Type, Param, Result, Err>>> endEvents(Type type) {
        return Predicates.mapThen(EventFiltersKt.actionsWithValue(type), EventValueExtractor.getInstance());
    }

    public static <Type, Param, Result, Err> EventFilter<QueryEvent<ServiceOperation, OperationResultEvent<Type, Param, Result, Err>>> allEvents() {
        return Predicates.mapThen(EventFiltersKt.activeActions(), EventValueExtractor.getInstance());
    }

    public static EventFilter<Object> combinedEvents() {
        // CompositeEventFilter.all collects the retry policy, the failure-status filter and the
        // network-failure filter into one filter over Object.
        CompositeEventFilter filter = CompositeEventFilter.all();
        filter.add(RetryPolicy.INSTANCE);
        filter.add(failureEvents());
        filter.add(networkFailures());
        return filter;
    }

    public static EventFilter<CycleAware> startFilter() {
        return OperationEvents::isCycleStart;
    }

    public static EventFilter<CycleAware> getCycleEvents() {
        return cycleEvents;
    }

    public static EventFilter<NetworkResult> getNetworkErrors() {
        return networkErrors;
    }

    public static EventFilter<StatusProvider> failureEvents() {
        // The status is obtained through ValueExtractor.INSTANCE and passed to
        // Predicates.mapNotNullElements, the same pattern networkFailures uses with the error
        // mapper.
        return Predicates.mapNotNullElements(ValueExtractor.INSTANCE);
    }
}
