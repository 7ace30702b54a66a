/*
 * Builds and wires the event pipeline that service operations report through. `initialize` creates
 * the parts in a fixed order: the cycle channel, the exception and status channels, the
 * authorization result buses, and then the operation factory. The factory sends exceptions to the
 * exception channel and status codes to a strategy that moves 401 and 403 onto the authorization
 * bus. The result-action router and the operation processor are built last. Callers subscribe
 * through the `register` methods, which attach a converter and a source to a
 * `CompositeEventSource` target through `bridgeEvents`. Handler-binding actions are queued and
 * only run when `runPendingActions` is called after `initialize`.
 */
package app.operations;

import app.actions.OperationEventDispatcher;
import app.auth.AuthStatusEventExecutor;
import app.collect.ClassOfConverter;
import app.collect.Converter;
import app.collect.EventStrategyRouter;
import app.collect.PrependingList;
import app.collect.StrategyRegistry;
import app.comparators.Equalities;
import app.comparators.ExceptionEquality;
import app.events.filter.Consumers;
import app.events.filter.EventMatchers;
import app.events.filter.FanOutEvent;
import app.events.filter.Predicates;
import app.lifecycle5.Lifecycle2;
import app.location.LocationMatcher;
import parameters.ParameterizedRequest;
import eu.pelravex.vas.app.context.AppSettings;
import common.LabelValue;
import app.update4.AppUpdateInfo;

import operation.binding.Dispatcher;
import operation.binding.ErrorMapper;
import operation.binding.FallbackDispatcher;
import operation.binding.LifecycleOperationCache;
import operation.binding.OperationHandle;
import operation.binding.OperationProvider;

import com.dorrebex.android.base.interfaces.EqualityChecker;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.AbstractEventDispatcher;
import com.dorrebex.android.logic.event.BufferedEventRelay;
import com.dorrebex.android.logic.event.CompositeEventSource;
import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.EventListener;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.logic.event.KeyFilter;
import com.dorrebex.android.logic.event.MappingListener;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;
import com.dorrebex.android.logic.event.StoppableEventDispatcher;
import com.dorrebex.android.toolkit.Match;

import eu.pelravex.operations.event.CycleAware;
import eu.pelravex.operations.event.EventBusForwarder;
import eu.pelravex.operations.event.EventValueExtractor;
import eu.pelravex.operations.event.HandlerAdapter;
import eu.pelravex.operations.event.NoOpHandler;
import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.operations.event.OperationCycleFilter;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.operations.event.QueryEvent;
import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.operations.event.StrategyEventHandler;

import eu.pelravex.operations.network.ExceptionResult;
import eu.pelravex.operations.network.NetworkResult;
import eu.pelravex.operations.network.NetworkResultDispatcher;
import eu.pelravex.operations.network.NetworkResultImpl;
import eu.pelravex.operations.network.StatusCodeResult;

import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.action2.EventFiltersKt;
import eu.pelravex.vas.action2.ActionBinder;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.NoOpExecutor;
import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.auth.AccessChecker;
import eu.pelravex.vas.auth.AccessSource;
import eu.pelravex.vas.auth.AuthActions;
import eu.pelravex.vas.auth.LoginRequest;
import eu.pelravex.vas.reload.ButtonType2;
import eu.pelravex.vas.cache.CommandCacheListener;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.embapp.EmbAppContextEventHandler;
import eu.pelravex.vas.embapp.EmbAppResultEventHandler;
import eu.pelravex.vas.embapp.OpenEmbAppActionCreator;
import eu.pelravex.vas.embapp.SelectEmbAppState;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.impl.BaseAppComponentHelper;
import eu.pelravex.vas.impl.VasContext;
import eu.pelravex.vas.location3.LocationBase;
import eu.pelravex.vas.navigation.BackHandler;
import eu.pelravex.vas.query.CallbackHandler;
import eu.pelravex.vas.query.CompletionAwareHandler;
import eu.pelravex.vas.query.ConditionalSetter;
import eu.pelravex.vas.query.ContextEvent;
import eu.pelravex.vas.query.DefaultActionHandler;
import eu.pelravex.vas.query.ErrorHandler;
import eu.pelravex.vas.query.EventPayloadMapper;
import eu.pelravex.vas.query.EventQueryStrategy;
import eu.pelravex.vas.query.FailureType;
import eu.pelravex.vas.query.FirstResultChain;
import eu.pelravex.vas.query.HostResolvingTask;
import eu.pelravex.vas.query.ItemCollectionHolder;
import eu.pelravex.vas.query.Labeled;
import eu.pelravex.vas.query.NestedEventAdapter;
import eu.pelravex.vas.query.OperationCycleTracker;
import eu.pelravex.vas.query.OperationEvent;
import eu.pelravex.vas.query.OperationEventRouter;
import eu.pelravex.vas.query.OperationEvents;
import eu.pelravex.vas.query.OperationsConfiguration;
import eu.pelravex.vas.query.RegisterCycleFilter;
import eu.pelravex.vas.query.ScopedRequestFactory;
import eu.pelravex.vas.query.ServiceOperation;
import eu.pelravex.vas.query.StatusProvider;
import eu.pelravex.vas.query.ValueEvent;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Default implementation of the operation configuration facade. It wires together the
 * event buses, failure sources and strategy routers required to execute operations.
 */
public class DefaultOperationsConfiguration implements OperationsConfiguration {

	/**
	 * Maps status-action events to `ERROR_STATUS` when the event is unsuccessful and to null when
	 * it succeeded, because `ErrorStatusMapper` checks `isSuccessful` before converting.
	 */
	private static final ErrorStatusMapper<OperationResultEvent<Integer, ?, ?, ?>> errorStatusFilter = new ErrorStatusMapper<>(FailureType.ERROR_STATUS);
	/**
	 * Unlike the constant mappers, this one uses the failure type the event carries in its own
	 * error slot, so an unsuccessful auth result keeps whatever `FailureType` the executor put
	 * there.
	 */
	private static final ErrorStatusMapper<OperationResultEvent<AuthActions.AuthError, ?, ?, FailureType>> resultMapper = new ErrorStatusMapper<>(OperationResultEvent::getError);
	private static final ErrorStatusMapper<OperationResultEvent<AuthActions.AuthError, ?, ?, Void>> authorizationFilter = new ErrorStatusMapper<>(FailureType.AUTHORIZATION_FAILURE);
	/**
	 * Exception-action failures become `NO_NETWORK` or `EXCEPTION` depending on the selector built
	 * by `createExceptionStatusMapper`.
	 */
	private static final ErrorStatusMapper<OperationResultEvent<Class<? extends Exception>, ?, ?, ?>> exceptionStatusMapper = new ErrorStatusMapper<>(createExceptionStatusMapper());
	/**
	 * Not wrapped in `ErrorStatusMapper`, so success is never checked here. Only the action type
	 * decides, and a `WARNING_ACTION` event yields `WARNING` even when it succeeded.
	 */
	private static final Converter<OperationResultEvent<ActionType, Void, Void, Void>, FailureType> warningStatusMapper = event -> toWarningStatus(event);
	/**
	 * Every unsuccessful event on the router's operation bus becomes `RESULT_ACTION_FAILURE`,
	 * whatever its action type.
	 */
	private static final ErrorStatusMapper<OperationResultEvent<ActionType, ?, ?, ?>> resultActionFilter = new ErrorStatusMapper<>(Functions.constant(FailureType.RESULT_ACTION_FAILURE));
	/**
	 * Key used by the stoppable cycle dispatcher in `initCycleEvents`, built around the `REGISTER`
	 * cycle value.
	 */
	private static final KeyFilter<QueryEvent<ServiceOperation, OperationCycle>> registerCycleEvent = new ValueEvent<>(OperationCycle.REGISTER);
	/**
	 * Selects which cycle events reach the lifecycle tracker listener registered in
	 * `initCycleEvents`.
	 */
	private static final EventFilter<QueryEvent<ServiceOperation, OperationCycle>> cycleSource = Predicates.mapThen(RegisterCycleFilter.INSTANCE, EventValueExtractor.getInstance());

	/**
	 * Assigned at the end of `initResultActions`, so `getOperationProcessor` returns null until
	 * `initialize` has run.
	 */
	private OperationProvider<ServiceOperation, ItemCollectionHolder> operationProcessor;
	/**
	 * Input side of the exception channel. `createOperationFactory` forwards network exceptions
	 * into it, and `registerForException` subscribes to it.
	 */
	private AbstractEventDispatcher<QueryEvent<ServiceOperation, Exception>> exceptionEvents;
	private AbstractEventDispatcher<QueryEvent<ServiceOperation, Integer>> statusEvents;
	private AbstractEventDispatcher<QueryEvent<ServiceOperation, AuthActions.AuthError>> authErrorEvents;
	private AbstractEventDispatcher<QueryEvent<ServiceOperation, OperationResultEvent<Class<? extends Exception>, Exception, Void, Void>>> exceptionActionEvents;
	/**
	 * Output bus of the status channel, fed by the status strategy once its binder has run.
	 * `successEvents` reads failures from it.
	 */
	private AbstractEventDispatcher<QueryEvent<ServiceOperation, OperationResultEvent<Integer, Integer, Void, Void>>> statusActionEvents;
	private AbstractEventDispatcher<QueryEvent<ServiceOperation, OperationResultEvent<AuthActions.AuthError, Void, AppUpdateInfo, FailureType>>> resultEvents;
	private AbstractEventDispatcher<QueryEvent<ServiceOperation, OperationResultEvent<AuthActions.AuthError, LoginRequest, Void, Void>>> loadEvents;
	/**
	 * Assigned first in `initialize` because every strategy, the auth executor and the result
	 * router receive this reference at construction time.
	 */
	private EventChannel<QueryEvent<ServiceOperation, OperationCycle>> cycleEvents;
	private OperationEventRouter resultActions;
	/**
	 * Built lazily by `successEvents` and then reused, so each of its six sources is bound only
	 * once.
	 */
	private CompositeEventSource<QueryEvent<ServiceOperation, FailureType>> errorEvents;
	/**
	 * Created eagerly so that `initCycleEvents` can add it as a fan-out target and
	 * `getLocationEvents` never returns null.
	 */
	private EventChannel<QueryEvent<ServiceOperation, OperationCycle>> locationEvents = new SimpleEventDispatcher<>();
	/**
	 * Binder actions queued during `initialize`. They run in insertion order and are emptied by
	 * `runPendingActions`.
	 */
	private Collection<VoidAction> deferredActions = new ArrayList<>();

	@Override
	public <E extends CycleAware> void registerForCycle(Converter<? super OperationCycle, ? extends E> converter, CompositeEventSource<QueryEvent<ServiceOperation, E>> target) {
		// Reads the `cycleEvents` field at call time, so calling this before `initialize` passes a
		// null source.
		bindEvents(converter, target, cycleEvents);
	}

	@Override
	public <E> void registerForEvent(Converter<? super OperationResultEvent<ActionType, SelectEmbAppState, LocationAwareContext, Void>, E> converter,
			CompositeEventSource<QueryEvent<ServiceOperation, E>> target) {
		// Requires `initResultActions` to have run, because `resultActions` is dereferenced here.
		bridgeEvents(converter, target, resultActions.getSelectEmbAppEvents());
	}

	@Override
	public EventSource<QueryEvent<ServiceOperation, OperationCycle>> cycleEvents() {
		return cycleEvents;
	}

	@Override
	public EventSource<QueryEvent<ServiceOperation, FailureType>> successEvents() {
		// The first call builds the merged failure source. Later calls return the same instance,
		// so subscribers share one composite.
		if (this.errorEvents == null) {
			// The raw type lets one composite accept six sources whose event types differ, each
			// converted to `FailureType` by its mapper.
			CompositeEventSource events = this.errorEvents = new CompositeEventSource<>();
			bindEvents(errorStatusFilter, events, statusActionEvents);
			bindEvents(resultMapper, this.errorEvents, resultEvents);
			bindEvents(authorizationFilter, this.errorEvents, loadEvents);
			bindEvents(exceptionStatusMapper, this.errorEvents, exceptionActionEvents);
			bindEvents(resultActionFilter, this.errorEvents, resultActions.getOperationBus());
			// Stop events are merged through the warning mapper, so only warning actions
			// contribute here, as `WARNING`.
			bindEvents(warningStatusMapper, this.errorEvents, resultActions.getStopEvents());
		}
		return this.errorEvents;
	}

	@Override
	public EventSource<QueryEvent<ServiceOperation, Object>> errorEvents() {
		// Unlike `successEvents`, this builds a fresh composite on every call. It merges raw
		// status codes, exceptions and the derived failure types into `Object` payloads.
		CompositeEventSource events = new CompositeEventSource<>();
		bindErrorEvents(OperationEvent.fromInteger, OperationEvent.fromException, events);
		// Goes through `successEvents`, so the shared failure composite is created on the first
		// call if it did not exist yet.
		registerForDerived(OperationEvent.fromStatus, events);
		return events;
	}

	@Override
	public <E extends StatusProvider> void registerForDerived(Converter<? super StatusProvider, ? extends E> converter, CompositeEventSource<QueryEvent<ServiceOperation, E>> target) {
		// Each `FailureType` from the shared composite is converted by the caller's converter
		// before reaching `target`.
		target.addSource(new EventPayloadMapper<>(converter), successEvents());
	}

	private <Event, EventType, EventParam> LabelValue<AbstractEventDispatcher<QueryEvent<ServiceOperation, Event>>,
		AbstractEventDispatcher<QueryEvent<ServiceOperation, OperationResultEvent<EventType, EventParam, Void, Void>>>>
	createOperationChannel(BaseAppComponentHelper helper, StrategyRegistry<EventType, QueryEventHandler<? super EventParam, ? super ServiceOperation>> strategies,
			Converter<? super Event, EventType> converter, Converter<? super Event, ? extends EventParam> paramConverter,
			ValueAction<ActionBinder<EventType, EventParam, Void, Void>> action, String executorName, EqualityChecker<? super EventParam> checker) {
		// Output bus of the channel. Its completion-aware listener is attached inside
		// `createEventBus`.
		StoppableEventDispatcher bus = createEventBus(helper);
		// The strategy keys its registered handlers by `converter(event)` and passes
		// `paramConverter(event)` to them, comparing parameters with `checker`. Results are
		// forwarded to `bus`. For exceptions, the key is the exception class and the parameter is
		// the exception itself.
		EventQueryStrategy strategy = new EventQueryStrategy<>(helper, cycleEvents, new EventBusForwarder<>(bus),
			paramConverter, converter, strategies, executorName, checker);
		// The binder action runs against this strategy only when `runPendingActions` is called,
		// not during `initialize`.
		deferredActions.add(() -> runOperation(action, strategy));
		AbstractEventDispatcher dispatcher = StoppableEventDispatcher.create();
		// `Predicates.anything()` makes every event published on the input dispatcher reach the
		// strategy.
		dispatcher.registerListener(Predicates.anything(), new HandlerAdapter<>(strategy));
		// `first` is the input dispatcher that producers publish to, and `second` is the result
		// bus that `successEvents` reads.
		return new LabelValue<>(dispatcher, bus);
	}

	/**
	 * Raw types: the event's service is cast to `ServiceOperation`, and a different service type
	 * throws `ClassCastException`.
	 */
	private static void applyLocationSelection(Converter converter, QueryEvent event) {
		processLocations(event.getHandle(), (ServiceOperation)event.getService(), converter);
	}

	private void executeResultActions(ValueAction action) {
		action.execute(resultActions);
	}

	private static void runDeferred(ValueAction action, AuthStatusEventExecutor executor) {
		action.execute(executor);
	}

	private static void runOperation(ValueAction action, EventQueryStrategy strategy) {
		action.execute(strategy);
	}

	/**
	 * Runs the operation handle carried by the event. It is used for the `RELOAD` button in
	 * `createActionMatcher`.
	 */
	private static void executeAction(QueryEvent event) {
		event.getHandle().execute();
	}

	/**
	 * Only the back handler is invoked; the event's contents play no part.
	 */
	private static void runWarningAction(BackHandler backHandler, QueryEvent event) {
		backHandler.handleBack();
	}

	private void initResultHandlers(BaseAppComponentHelper helper, ValueAction<AuthActions> authAction) {
		// These two buses receive the auth executor's results. `successEvents` later maps them
		// through `resultMapper` and `authorizationFilter`.
		this.resultEvents = createEventBus(helper);
		this.loadEvents = createEventBus(helper);
		AuthStatusEventExecutor executor = new AuthStatusEventExecutor(helper, cycleEvents, new EventBusForwarder<>(this.resultEvents), new EventBusForwarder<>(this.loadEvents));
		this.deferredActions.add(() -> runDeferred(authAction, executor));
		// Input bus for authorization errors. It must exist before `createStatusStrategy` captures
		// it, which is why `initialize` calls this before `createOperationFactory`.
		this.authErrorEvents = StoppableEventDispatcher.create();
		this.authErrorEvents.registerListener(Predicates.anything(), new HandlerAdapter<>(executor));
	}

	private void initResultActions(BaseAppComponentHelper helper, ValueAction<OperationEventDispatcher> dispatcher, OperationProvider<ServiceOperation, Object> factory) {
		// The error handler and the event buses share the helper's context holder as their
		// callback target.
		ErrorHandler errorHandler = new ErrorHandler<>(helper.getContextHolder());
		this.resultActions = new OperationEventRouter(helper, "DefaultOperationsConfiguration.OperationsResultActionsStrategy", this.cycleEvents, errorHandler);
		this.deferredActions.add(() -> executeResultActions(dispatcher));
		// Wraps `resultActions` for `SHOW_LOCATIONS`, so it must be created after `resultActions`
		// is assigned on the line above.
		QueryEventHandler<ParcelableTarget, ServiceOperation> locationRouter = this.createLocationRouter(helper);
		registerAccountLinking(this.resultActions, helper.getOperationPipe());
		registerResultListeners(this.resultActions, helper.getContextHolder(), helper.getOperationPipe(), helper.getLocationOutput());
		// The factory was already built by `initialize` before this method was entered. The
		// processor combines it with the location router.
		this.operationProcessor = this.createOperationProcessor(factory, locationRouter);
	}

	private static void registerAccountLinking(OperationEventRouter router, ValueAction<? super ParcelableTarget> action) {
		// The start of an outer account linking is consumed with a no-op handler. Its end is
		// handled separately in `registerResultListeners`.
		router.getAccountLinkingEvents().registerListener(OperationEvents.startEvents(ActionType.OUTER_ACCOUNT_LINKING), NoOpHandler.NO_OP);
		// Open-emb-app events whose key matches the creator's handler are unwrapped to their value
		// and passed to `EmbAppContextEventHandler` with the operation pipe action.
		router.getOpenEmbAppEvents().registerListener(EventMatchers.byKey(OpenEmbAppActionCreator.createEventHandler())
			.mapping(EventValueExtractor.getInstance()), Consumers.mapInput(new EmbAppContextEventHandler<>(action), EventValueExtractor.getInstance()));
	}

	private static void handleResultEvent(OperationEventRouter router, QueryEvent event) {
		// Assumes the result of a `MESSAGE_BOX` or `LOAD_ACTION` event is a `ParcelableTarget` and
		// routes it back through the router as a new action. Any other result type throws
		// `ClassCastException`.
		router.handle((ParcelableTarget)((OperationResultEvent)event.getEvent()).getResult(), event.getHandle(), (ServiceOperation)event.getService());
	}

	private static void registerResultListeners(OperationEventRouter router, BackHandler backHandler, ValueAction<? super ParcelableTarget> action,
			Converter<? super AppContext, ? extends LocationBase> converter) {
		// At the end of `SHOW_LOCATIONS`, the location from the app context is applied and the
		// operation runs again through `processLocations`.
		router.getShowLocationsEvents().registerListener(OperationEvents.endEvents(ActionType.SHOW_LOCATIONS), event -> applyLocationSelection(converter, event));
		// A single shared handler instance serves the end events of fill profile, account linking,
		// repeat operation, terms box and login.
		DefaultActionHandler defaultHandler = new DefaultActionHandler();
		router.getFillProfileEvents().registerListener(OperationEvents.endEvents(ActionType.FILL_PROFILE), defaultHandler);
		registerMessageListeners(router);
		// Warning actions on the stop bus trigger the back handler through a callback adapter.
		router.getStopEvents().registerListener(OperationEvents.actionEvents(ActionType.WARNING_ACTION), new CallbackHandler<>(backHandler));
		// Send-response results are dispatched by button type: reload re-executes, warning goes
		// back, and anything else does nothing.
		router.getSendResponseEvents().registerListener(OperationEvents.endEvents(ActionType.SEND_RESPONSE), Consumers.of(createActionMatcher(backHandler)));
		router.getAccountLinkingEvents().registerListener(OperationEvents.endEvents(ActionType.OUTER_ACCOUNT_LINKING), defaultHandler);
		router.getSelectEmbAppEvents().registerListener(OperationEvents.endEvents(ActionType.SELECT_EMB_APP),
			Consumers.mapInput(new EmbAppResultEventHandler<>(action), EventValueExtractor.getInstance()));
		router.getRepeatOperationEvents().registerListener(OperationEvents.endEvents(ActionType.REPEAT_OPERATION), defaultHandler);
		router.getTermsBoxEvents().registerListener(OperationEvents.endEvents(ActionType.TERMS_BOX), defaultHandler);
		router.getLoginEvents().registerListener(OperationEvents.endEvents(ActionType.LOGIN), defaultHandler);
	}

	private QueryEventHandler<ParcelableTarget, ServiceOperation> createLocationRouter(BaseAppComponentHelper helper) {
		// The location converter is read from the helper on each call rather than captured once.
		return new QueryEventHandler<ParcelableTarget, ServiceOperation>() {
			@Override
			public void handle(ParcelableTarget target, OperationHandle operation, ServiceOperation service) {
				Converter<AppContext, LocationBase> converter = helper.getLocationOutput();
				// Example: a `SHOW_LOCATIONS` target whose service location already matches the
				// context location is not shortcut. It goes to the router like every other action.
				if (target.getActionType() == ActionType.SHOW_LOCATIONS && DefaultOperationsConfiguration.isMismatch(service, converter)) {
					DefaultOperationsConfiguration.processLocations(operation, service, converter);
				} else {
					DefaultOperationsConfiguration.this.resultActions.handle(target, operation, service);
				}
			}
		};
	}

	private static void processLocations(OperationHandle operation, ServiceOperation service, Converter<? super AppContext, ? extends LocationBase> converter) {
		// The handle is confirmed first, then the location is set through `ConditionalSetter`,
		// then the operation is executed. The execution therefore sees the updated location.
		operation.confirm();
		ConditionalSetter.applyIfEnabled(service, converter.convert(service.getAppContext()));
		operation.execute();
	}

	/**
	 * Each event from `source` is passed through `converter` and exposed through `target`. The
	 * source is attached to the target, so nothing is copied ahead of time.
	 */
	public static <E, BusEvent, Q> void bridgeEvents(Converter<? super BusEvent, ? extends E> converter, CompositeEventSource<QueryEvent<Q, E>> target, EventSource<QueryEvent<Q, BusEvent>> source) {
		target.addSource(new EventPayloadMapper<>(converter), source);
	}

	private void initExceptionEvents(BaseAppComponentHelper helper, ValueAction<ActionBinder<Class<? extends Exception>, Exception, Void, Void>> errorAction) {
		// Uses the exception class as the strategy key, the exception itself as the parameter, and
		// exception equality for comparing parameters.
		LabelValue channels = this.createOperationChannel(helper, new EventStrategyRouter<>(), ClassOfConverter.getInstance(), Functions.identity(), errorAction, "EXCEPTIONS_ERROR_EXECUTOR", ExceptionEquality.defaultExceptionEquality);
		this.exceptionEvents = (AbstractEventDispatcher)channels.first;
		this.exceptionActionEvents = (AbstractEventDispatcher)channels.second;
	}

	/**
	 * Message boxes and load actions both resubmit their result target to the router when they
	 * end.
	 */
	private static void registerMessageListeners(OperationEventRouter router) {
		router.getMessageBoxEvents().registerListener(OperationEvents.endEvents(ActionType.MESSAGE_BOX), createResultConsumer(router));
		router.getLoadActionEvents().registerListener(OperationEvents.endEvents(ActionType.LOAD_ACTION), createResultConsumer(router));
	}

	private void initCycleEvents(Lifecycle2 lifecycle) {
		// The stoppable dispatcher is built on a prepending list and uses the `REGISTER` key
		// filter.
		PrependingList prepending = new PrependingList<>();
		KeyFilter keyFilter = registerCycleEvent;
		StoppableEventDispatcher stoppable = new StoppableEventDispatcher<>(prepending, keyFilter);
		EventFilter filter = Predicates.mapThen(OperationCycleFilter.INSTANCE, EventValueExtractor.getInstance());
		// Each relayed cycle event is propagated both to the stoppable dispatcher and to
		// `locationEvents`.
		FanOutEvent fanOut = new FanOutEvent<>(new EventPropagator[]{stoppable, this.locationEvents});
		// The relay receives the cycle filter, the stoppable dispatcher and the fan-out. Listeners
		// registered on `cycleEvents` attach to this relay.
		this.cycleEvents = new BufferedEventRelay<>(filter, stoppable, fanOut);
		// Cycle events selected by `cycleSource` have their value extracted and fed to the
		// `Lifecycle2` tracker.
		this.cycleEvents.registerListener(cycleSource, this.createCycleConsumer(lifecycle));
	}

	private static boolean isMismatch(ServiceOperation service, Converter<? super AppContext, ? extends LocationBase> converter) {
		// True when the location derived from the service's app context does not match the
		// location stored on the service.
		return !LocationMatcher.matches(converter.convert(service.getAppContext()), service.getLocation());
	}

	private void initStatusEvents(BaseAppComponentHelper helper, ValueAction<ActionBinder<Integer, Integer, Void, Void>> statusAction) {
		// Both converters are identity, so status strategies are keyed by the integer code itself
		// and receive it as their parameter.
		LabelValue channels = this.createOperationChannel(helper, new StrategyRegistry<>(), Functions.identity(), Functions.identity(), statusAction, "STATUSES_ERROR_EXECUTOR", Equalities.defaultEquality());
		this.statusEvents = (AbstractEventDispatcher)channels.first;
		this.statusActionEvents = (AbstractEventDispatcher)channels.second;
	}

	private QueryEventHandler<Integer, ServiceOperation> createStatusStrategy() {
		// The forwarder takes the value of `statusEvents` at this moment, so `initStatusEvents`
		// must already have run.
		EventBusForwarder forwarder = new EventBusForwarder<>(this.statusEvents);
		StrategyEventHandler handler = new StrategyEventHandler<>(forwarder);
		// 403 and 401 responses go to the authorization error bus instead of the status bus
		handler.addStrategy(403, new NestedEventAdapter<>(new EventBusForwarder<>(this.authErrorEvents), Functions.constant(AuthActions.AuthError.FORBIDDEN)));
		// Example: a 404 has no dedicated strategy, so it falls to the default forwarder and
		// reaches `statusEvents`, while a 401 reaches `authErrorEvents` as `UNAUTHORIZED`.
		handler.addStrategy(401, new NestedEventAdapter<>(new EventBusForwarder<>(this.authErrorEvents), Functions.constant(AuthActions.AuthError.UNAUTHORIZED)));
		return handler;
	}

	private static Converter<OperationResultEvent<Class<? extends Exception>, ?, ?, ?>, FailureType> createExceptionStatusMapper() {
		// Events matched by `actionsFor(UNKNOWN_HOST_ERROR)` map to `NO_NETWORK`, and every other
		// exception event maps to `EXCEPTION`.
		return Functions.selectWhen(EventFiltersKt.actionsFor(HostResolvingTask.UNKNOWN_HOST_ERROR), FailureType.NO_NETWORK, FailureType.EXCEPTION);
	}

	private OperationProvider<ServiceOperation, ItemCollectionHolder> createOperationProcessor(OperationProvider<ServiceOperation, Object> factory, QueryEventHandler<ParcelableTarget, ServiceOperation> resultHandler) {
		// The header is created once per processor and supplies the target sent when an invalid
		// service must be reported.
		GreetingHeader header = new GreetingHeader(VasContext.getInstance());
		return new ScopedRequestFactory(factory, resultHandler) {
			@Override
			protected <T extends ItemCollectionHolder, Q extends ServiceOperation> void handle(boolean skip, boolean reportFailure, T state, QueryEventHandler<? super T, ? super Q> handler, Q service, OperationHandle operation) {
				// When `skip` is false and the service is invalid, the handler is bypassed. The
				// header target goes to the location router only if `reportFailure` is set;
				// otherwise nothing is called.
				if (!skip && !service.isValid()) {
					if (reportFailure) {
						ParcelableTarget target = header.getTarget();
						resultHandler.handle(target, operation, service);
					}
				} else {
					handler.handle(state, operation, service);
				}

			}
		};
	}

	private OperationProvider<ServiceOperation, Object> createOperationFactory(BaseAppComponentHelper helper, AccessSource accessSource, Dispatcher<ServiceOperation, NetworkResult> networkDispatcher) {
		EventBusForwarder forwarder = new EventBusForwarder<>(this.exceptionEvents);
		QueryEventHandler statusHandler = this.createStatusStrategy();
		EventBusForwarder cycleForwarder = new EventBusForwarder<>(this.cycleEvents);
		// Network exceptions are forwarded to `exceptionEvents`, and status codes are forwarded to
		// the status strategy with its 401 and 403 routing.
		NetworkResultDispatcher dispatcher = new NetworkResultDispatcher<>(forwarder, statusHandler);
		// The cache receives the network dispatcher together with the session and access checks,
		// the result dispatcher, and a forwarder into `cycleEvents` for cycle notifications.
		return new LifecycleOperationCache<>(new FallbackDispatcher<>(networkDispatcher, this.createOperationSource(helper.getClientSettings(), helper.getWorkerSettings(), accessSource)),
			CommandCacheListener.INSTANCE, dispatcher, cycleForwarder, helper, "DefaultOperationsConfiguration.operation_factory");
	}

	private ErrorMapper<ServiceOperation, NetworkResult> createOperationSource(Labeled labeled, AppSettings settings, AccessSource accessSource) {
		// The session check is placed before the access check in the chain's array.
		ErrorMapper[] errorMappers = new ErrorMapper[]{new SessionCheckInterceptor(labeled, settings), new AccessChecker(accessSource)};
		return new FirstResultChain<>(errorMappers);
	}

	private static ValueAction<? super QueryEvent<ServiceOperation, OperationResultEvent<ActionType, ParameterizedRequest, ButtonType2, Void>>> createActionMatcher(BackHandler backHandler) {
		Match match = new Match<>();
		// Send-response results equal to `RELOAD` re-execute the operation handle.
		match.when(OperationEvents.resultFlow(Predicates.isEqualTo(ButtonType2.RELOAD)))
			.then((ValueAction<QueryEvent>) event -> DefaultOperationsConfiguration.executeAction(event));
		match.when(OperationEvents.resultFlow(Predicates.isEqualTo(ButtonType2.WARNING)))
			.then((ValueAction<QueryEvent>) event -> DefaultOperationsConfiguration.runWarningAction(backHandler, event));
		// Button types matched by neither case fall through to the no-op executor.
		match.setDefault(NoOpExecutor.getInstance());
		return ActionCallbacks.fromMatch(match);
	}

	private <EventType, EventParam, Result, Error> StoppableEventDispatcher<QueryEvent<ServiceOperation, OperationResultEvent<EventType, EventParam, Result, Error>>> createEventBus(BaseAppComponentHelper helper) {
		// Each call creates a separate bus with its own completion-aware listener around the
		// context holder callback.
		StoppableEventDispatcher bus = StoppableEventDispatcher.create();
		CompletionAwareHandler handler = new CompletionAwareHandler<>(new CallbackHandler<>(helper.getContextHolder()));
		// The listener is registered for every event, so each result published on this bus reaches
		// the completion handler.
		bus.registerListener(Predicates.anything(), new HandlerAdapter<>(handler));
		return bus;
	}

	private static <P, E> EventListener<QueryEvent<ServiceOperation, OperationResultEvent<ActionType, P, ParcelableTarget, E>>> createResultConsumer(OperationEventRouter router) {
		return event -> handleResultEvent(router, event);
	}

	private EventListener<QueryEvent<ServiceOperation, OperationCycle>> createCycleConsumer(Lifecycle2 lifecycle) {
		OperationCycleTracker tracker = new OperationCycleTracker(lifecycle);
		// The listener extracts the cycle value from each event before passing it to the tracker.
		return new MappingListener<>(tracker, EventValueExtractor.getInstance());
	}

	private static FailureType toWarningStatus(OperationResultEvent event) {
		// Returns null for any action type other than `WARNING_ACTION`.
		return event.getType() == ActionType.WARNING_ACTION ? FailureType.WARNING : null;
	}

	/**
	 * Statuses and exceptions are both converted to the same payload type `E` and attached to one
	 * target, so it receives both kinds.
	 */
	public <E extends StatusCodeResult & ExceptionResult> void bindErrorEvents(Converter<Integer, ? extends E> statusConverter, Converter<Exception, ? extends E> errorConverter, CompositeEventSource<QueryEvent<ServiceOperation, E>> target) {
		this.registerForStatus(statusConverter, target);
		this.registerForException(errorConverter, target);
	}

	/**
	 * An instance-method alias of `bridgeEvents`.
	 */
	public <E, BusEvent, Q> void bindEvents(Converter<? super BusEvent, ? extends E> converter, CompositeEventSource<QueryEvent<Q, E>> target, EventSource<QueryEvent<Q, BusEvent>> source) {
		bridgeEvents(converter, target, source);
	}

	public void initialize(BaseAppComponentHelper helper, AccessSource accessSource, ValueAction<OperationEventDispatcher> dispatcher,
			ValueAction<ActionBinder<Class<? extends Exception>, Exception, Void, Void>> exceptionAction,
			ValueAction<ActionBinder<Integer, Integer, Void, Void>> statusAction,
			ValueAction<AuthActions> authAction, Lifecycle2 lifecycle,
			Dispatcher<ServiceOperation, NetworkResult> networkDispatcher) {
		// Must run first: every later step passes `cycleEvents` to the objects it builds.
		this.initCycleEvents(lifecycle);
		this.initExceptionEvents(helper, exceptionAction);
		this.initStatusEvents(helper, statusAction);
		// Must run before the factory argument on the next line is evaluated, because
		// `createStatusStrategy` captures `authErrorEvents`.
		this.initResultHandlers(helper, authAction);
		// Java evaluates `createOperationFactory` before `initResultActions` starts. It therefore
		// sees the exception, status and auth buses but not `resultActions`.
		this.initResultActions(helper, dispatcher, this.createOperationFactory(helper, accessSource, networkDispatcher));
	}

	public EventSource<QueryEvent<ServiceOperation, OperationCycle>> getLocationEvents() {
		return locationEvents;
	}

	public EventChannel<QueryEvent<ServiceOperation, OperationCycle>> getCycleEvents() {
		return cycleEvents;
	}

	@Override
	public <E extends ExceptionResult> void registerForException(Converter<? super Exception, ? extends E> converter, CompositeEventSource<QueryEvent<ServiceOperation, E>> target) {
		// The exception subscription reads `exceptionEvents` as it is now, so it needs a prior
		// `initialize`.
		this.bindEvents(converter, target, this.exceptionEvents);
	}

	public OperationProvider<ServiceOperation, ItemCollectionHolder> getOperationProcessor() {
		return operationProcessor;
	}

	@Override
	public void registerForActions(CompositeEventSource<QueryEvent<ServiceOperation, OperationResultEvent<ActionType, ?, ?, ?>>> target) {
		// Subscribes to the raw operation bus with identity conversion, so events pass through
		// unchanged, successful ones included.
		this.bindEvents(Functions.identity(), target, this.resultActions.getOperationBus());
	}

	public void runPendingActions() {
		// The queue runs in the order it was filled: the exception binder, the status binder, the
		// auth binder and then the router dispatcher binder.
		for (VoidAction action : this.deferredActions) {
			action.execute();
		}
		// After clearing, a second call does nothing unless new actions were queued in between.
		this.deferredActions.clear();
	}

	@Override
	public <E> void registerForTyped(Converter<? super OperationResultEvent<ActionType, ChainedActionCreator, Void, Void>, ? extends E> converter, CompositeEventSource<QueryEvent<ServiceOperation, E>> target) {
		this.bindEvents(converter, target, this.resultActions.getChainedEvents());
	}

	@Override
	public void registerForSpecial(CompositeEventSource<QueryEvent<ServiceOperation, ContextEvent>> target) {
		// One target collects cycle events, status codes, exceptions and derived failure types,
		// all converted to `ContextEvent`.
		this.registerForCycle(OperationEvent.fromCycle, target);
		this.bindErrorEvents(OperationEvent.fromInteger, OperationEvent.fromException, target);
		this.registerForDerived(OperationEvent.fromStatus, target);
	}

	@Override
	public <E extends StatusCodeResult> void registerForStatus(Converter<? super Integer, ? extends E> converter, CompositeEventSource<QueryEvent<ServiceOperation, E>> target) {
		this.bindEvents(converter, target, this.statusEvents);
	}

	@Override
	public void registerForNetwork(CompositeEventSource<QueryEvent<ServiceOperation, NetworkResult>> target) {
		// Status codes are wrapped with `ofStatus` and exceptions with `ofError`, so the target
		// sees both as `NetworkResult`.
		this.bindErrorEvents(NetworkResultImpl::ofStatus, NetworkResultImpl::ofError, target);
	}

	/**
	 * Converts only failures. A successful event yields null without calling the wrapped
	 * converter. For example, an unsuccessful status-action event under `errorStatusFilter` yields
	 * `ERROR_STATUS`.
	 */
	private static class ErrorStatusMapper<E extends OperationResultEvent> implements Converter<E, FailureType> {
		private final Converter<? super E, ? extends FailureType> converter;

		public ErrorStatusMapper(Converter<? super E, ? extends FailureType> converter) {
			this.converter = converter;
		}

		public ErrorStatusMapper(FailureType failure) {
			// Wraps a fixed `FailureType` in a constant converter, so every unsuccessful event
			// maps to that same value.
			this(Functions.constant(failure));
		}

		@Override
		public FailureType convert(E event) {
			return event.isSuccessful() ? null : converter.convert(event);
		}
	}
}
